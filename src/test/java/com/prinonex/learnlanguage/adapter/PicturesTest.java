package com.prinonex.learnlanguage.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.jobbean.coctopbaselayout.R;
import com.prinonex.learnlanguage.activity.ActivtyItems;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class PicturesTest {
    @Test
    public void thumbnail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivtyItems.class);
        intent.putExtra("TH_ID", "8");
        intent.putExtra("TH_NAME", "Town Hall 8");
        ActivtyItems activity = Robolectric.buildActivity(ActivtyItems.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.List);
        ImageView image = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Image);
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Drawable d = image.getDrawable();
            System.out.println(i + " " + d + " " + image.getWidth() + "x" + image.getHeight());
            if (d instanceof BitmapDrawable) {
                Bitmap b = ((BitmapDrawable) d).getBitmap();
                System.out.println(b.getWidth() + "x" + b.getHeight() + " " + Integer.toHexString(b.getPixel(2, 2)));
            }
            Thread.sleep(50);
        }
    }
}

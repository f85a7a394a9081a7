/*
 * Checks, with native graphics, that Glide draws the stored pictures. A theme list row shows the
 * 218 thumbnail, and the details page shows the 1200 version of the same file. The expected colour
 * comes from the local stub copy of the storage bucket.
 */
package com.prinonex.learnlanguage.adapter;

import static com.prinonex.learnlanguage.Screens.nextStarted;
import static com.prinonex.learnlanguage.Screens.openItems;
import static com.prinonex.learnlanguage.Screens.row;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.jobbean.coctopbaselayout.R;
import com.prinonex.learnlanguage.activity.details.DetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicturesTest {

    /** Waits for Glide until the view's corner shows the colour of the stored picture. */
    private static boolean shows(ImageView image, String storedPicture) throws Exception {
        // Pixel (1,1) is sampled from the stub file and compared channel by channel, with a
        // tolerance under 12 for small changes from decoding and scaling.
        int expected = BitmapFactory.decodeStream(new FileInputStream("stubs/storage/image-store.example/" + storedPicture)).getPixel(1, 1);
        // Up to 400 rounds of idling the main looper and sleeping 25 ms give Glide about 10
        // seconds to finish its background load and post the bitmap.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Until the view holds a bitmap close enough to the expected one, the loop simply
            // waits another round.
            if (image.getDrawable() instanceof BitmapDrawable) {
                Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
                int actual = shown.getPixel(1, 1);
                if (Math.abs(Color.red(actual) - Color.red(expected)) < 12
                        && Math.abs(Color.green(actual) - Color.green(expected)) < 12
                        && Math.abs(Color.blue(actual) - Color.blue(expected)) < 12) {
                    return true;
                }
            }
            Thread.sleep(25);
        }
        return false;
    }

    @Test
    public void thumbnailAndLargePictureComeFromStorage() throws Exception {
        View item = row(openItems("8", "Town Hall 8").findViewById(R.id.List), 0);
        assertTrue(shows((ImageView) item.findViewById(R.id.Image), "Map-218/arena-218.jpg"));

        item.performClick();
        ViewPager pager = Robolectric.buildActivity(DetailsActivity.class, nextStarted()).setup().get().findViewById(R.id.Pager);
        // The pager's first child is page 0, the item that was just clicked.
        assertTrue(shows((ImageView) pager.getChildAt(0).findViewById(R.id.Image), "Map-1200/arena-1200.jpg"));
    }
}

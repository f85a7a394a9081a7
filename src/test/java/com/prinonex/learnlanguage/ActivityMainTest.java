package com.prinonex.learnlanguage;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jobbean.coctopbaselayout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    static void print(View v, String indent) {
        String s = v.getClass().getSimpleName();
        if (v instanceof TextView) s += " \"" + ((TextView) v).getText() + "\"";
        System.out.println(indent + s + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    @Test
    public void start() {
        ActivityMain activity = Robolectric.setupActivity(ActivityMain.class);
        print(activity.findViewById(android.R.id.content), "");
        RecyclerView list = activity.findViewById(R.id.Category);
        assertEquals(5, list.getAdapter().getItemCount());
    }
}

package com.prinonex.learnlanguage;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinonex.learnlanguage.activity.ActivtyItems;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests share: the row of a list, the next activity the app started, a theme's item list.
 */
public class Screens {

    public static View row(View list, int position) {
        // For a row that is not laid out the holder is null and this throws, so tests set a tall
        // screen.
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    public static Intent nextStarted() {
        // Each call removes and returns the next started intent, and returns null once none is
        // left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens a theme's items as CategoryFragment does. */
    public static ActivtyItems openItems(String themeId, String themeName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivtyItems.class);
        // These are the extras that ActivtyItems reads.
        intent.putExtra("TH_ID", themeId);
        intent.putExtra("TH_NAME", themeName);
        return Robolectric.buildActivity(ActivtyItems.class, intent).setup().get();
    }

    /** Prints the view tree with its texts: what the screen shows. */
    public static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text
                + (view.isShown() ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

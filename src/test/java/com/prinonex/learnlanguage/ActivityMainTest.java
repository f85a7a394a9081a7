/*
 * Robolectric tests of the start screen. One launches the app from its launcher intent, prints the
 * view tree, and checks the category rows, the Favorites tab title and the five random pages. The
 * other clicks the privacy menu item and opens the web page that click started.
 */
package com.prinonex.learnlanguage;

import static com.prinonex.learnlanguage.Screens.nextStarted;
import static com.prinonex.learnlanguage.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jobbean.coctopbaselayout.R;
import com.prinonex.learnlanguage.activity.ActivityWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The tall h800dp screen lets the category list lay out the five rows the test reads by adapter
 * position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class ActivityMainTest {

    /** The app's start, from its launcher intent; prints the first screen (the README's start command). */
    @Test
    public void start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class, launch).setup().get();
        Screens.print(activity.findViewById(android.R.id.content), "");

        // Checks that the launcher entry is ActivityMain itself.
        assertEquals(ActivityMain.class.getName(), launch.getComponent().getClassName());
        // Ad rows sit among the categories at positions 1 and 4, so the fifth entry is an ad
        // headline.
        String[] rows = {"Town Hall 8", "Native ad 1", "Town Hall 9", "Town Hall 10", "Native ad 2"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], ((TextView) row(activity.findViewById(R.id.Category), i).findViewById(R.id.Name)).getText());
        }
        assertEquals("Favorites", ((TabLayout) activity.findViewById(R.id.Tabs)).getTabAt(1).getText());
        assertEquals(5, ((ViewPager) activity.findViewById(R.id.Random)).getAdapter().getCount());
    }

    @Test
    public void menuOpensPrivacyPage() {
        ActivityMain activity = Robolectric.setupActivity(ActivityMain.class);
        shadowOf(activity).clickMenuItem(R.id.privacy);

        // The intent the menu started is fed to a new ActivityWebView. The check therefore covers
        // both the extras ActivityMain puts in and how the page uses them.
        ActivityWebView page = Robolectric.buildActivity(ActivityWebView.class, nextStarted()).setup().get();
        assertEquals("Privacy Policy", ((TextView) page.findViewById(R.id.toolbar_title)).getText());
        assertEquals("https://example.com/privacy", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}

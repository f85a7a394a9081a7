/*
 * Robolectric tests that follow a user from the category list into a theme's items, then on to
 * details and favorites. They share state through the static ad counter, the app's database and
 * Robolectric's record of started activities. Each check therefore reads nextStarted right after
 * the click it expects.
 */
package com.prinonex.learnlanguage.activity;

import static com.prinonex.learnlanguage.Screens.nextStarted;
import static com.prinonex.learnlanguage.Screens.openItems;
import static com.prinonex.learnlanguage.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jobbean.coctopbaselayout.R;
import com.prinonex.learnlanguage.ActivityMain;
import com.prinonex.learnlanguage.activity.details.DetailsActivity;
import com.prinonex.learnlanguage.ads.AdConfig;
import com.prinonex.learnlanguage.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The h1200dp height lets every row these tests click be laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ActivtyItemsTest {

    @Test
    public void categoryOpensItsItemsInIdOrderAndEveryThirdClickShowsInterstitial() {
        // The counter is static, so it is reset first; otherwise clicks made in other tests would
        // shift when the interstitial shows.
        AdConfig.adCounter = 0;
        ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
        View categories = main.findViewById(R.id.Category);
        // Row 3 is the third category, since positions 1 and 4 are ads, and it carries theme id
        // "10".
        row(categories, 3).performClick();
        Intent intent = nextStarted();
        assertEquals(ActivtyItems.class.getName(), intent.getComponent().getClassName());
        assertEquals("10", intent.getStringExtra("TH_ID"));
        // This second category click raises the counter to 2. The item click further down is then
        // the third counted click and logs the interstitial.
        row(categories, 0).performClick();

        ActivtyItems items = Robolectric.buildActivity(ActivtyItems.class, intent).setup().get();
        assertEquals("Town Hall 10", ((TextView) items.findViewById(R.id.toolbar_title)).getText());
        String[] names = {"apex-218.jpg", "arch-218.jpg", "bunker-218.jpg", "cross-218.jpg"};
        for (int i = 0; i < names.length; i++) {
            // Items come back in id order. Each Share button sends the item's file name through a
            // chooser flagged to start in a new task.
            row(items.findViewById(R.id.List), i).findViewById(R.id.Share).performClick();
            Intent chooser = nextStarted();
            assertTrue((chooser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            assertEquals(names[i], ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        }

        // Share clicks log no interstitial; only the item row click below writes one.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        row(items.findViewById(R.id.List), 0).performClick();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void favoriteButtonTogglesAndFavoritesTabListsTheItem() {
        // With an empty favorites table, the Favorites tab shows its no-result view.
        assertEquals(View.VISIBLE, Robolectric.setupActivity(ActivityMain.class).findViewById(R.id.noResult).getVisibility());
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Row 1 of theme 8 is the item named bastion-218.jpg.
        View fav = row(openItems("8", "Town Hall 8").findViewById(R.id.List), 1).findViewById(R.id.Fav);

        fav.performClick();
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        assertEquals("bastion-218.jpg", db.getFavorites().get(0).getName());
        fav.performClick();
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
        assertTrue(db.getFavorites().isEmpty());
        // A third click stores the favorite again. A freshly opened list reads it from the
        // database and shows the Fav button in Color.RED.
        fav.performClick();
        ImageView stored = row(openItems("8", "Town Hall 8").findViewById(R.id.List), 1).findViewById(R.id.Fav);
        assertEquals(Color.RED, ((ColorDrawable) stored.getDrawable()).getColor());

        ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
        // Once one favorite exists, the no-result view is gone and the favorites list shows that
        // item first.
        assertEquals(View.GONE, main.findViewById(R.id.noResult).getVisibility());
        View favorites = main.findViewById(R.id.List);
        row(favorites, 0).findViewById(R.id.Share).performClick();
        assertEquals("bastion-218.jpg", ((Intent) nextStarted().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        row(favorites, 0).findViewById(R.id.Fav).performClick();
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
        assertTrue(db.getFavorites().isEmpty());
    }

    @Test
    public void itemOpensDetailsAtThatItem() {
        // Row 2 of theme 10's four items opens details of type Normal at position 2.
        row(openItems("10", "Town Hall 10").findViewById(R.id.List), 2).performClick();
        Intent intent = nextStarted();
        assertEquals("Normal", intent.getStringExtra("type"));
        ViewPager pager = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get().findViewById(R.id.Pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());

        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // With two favorites stored, clicking favorites row 1 opens a two-page details pager at
        // position 1.
        db.setFavorite(1, "2");
        db.setFavorite(1, "9");
        row(Robolectric.setupActivity(ActivityMain.class).findViewById(R.id.List), 1).performClick();
        intent = nextStarted();
        assertEquals("Favorites", intent.getStringExtra("type"));
        pager = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get().findViewById(R.id.Pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}

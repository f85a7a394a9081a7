/*
 * Tests DatabaseHelper against the bundled database. The first ensureDatabase copies
 * COC_MAPv2.sqlite into place, and themes sort as numbers. Searches match a stored theme id and a
 * name prefix, and random picks are distinct and capped by the row count. An upgrade drops the
 * stored favorites.
 */
package com.prinonex.learnlanguage.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.prinonex.learnlanguage.model.CategoryItem;
import com.prinonex.learnlanguage.model.FavoriteItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static List<String> names(List<FavoriteItem> items) {
        List<String> names = new ArrayList<>();
        for (FavoriteItem item : items) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void firstUseCopiesTheBundledFileAndThemesSortNumerically() {
        assertFalse(app.getDatabasePath("COC_MAPv2.sqlite").exists());
        DatabaseHelper helper = new DatabaseHelper(app);
        helper.ensureDatabase();
        assertTrue(app.getDatabasePath("COC_MAPv2.sqlite").exists());

        List<String> ids = new ArrayList<>();
        for (CategoryItem theme : helper.getThemes()) {
            ids.add(theme.getId());
        }
        // Sorted as text, "10" would come before "8"; the numeric order gives 8, 9, 10.
        assertEquals(List.of("8", "9", "10"), ids);
    }

    @Test
    public void searchItemsTakesTheStoredThemeAndALetterPrefix() {
        DatabaseHelper helper = new DatabaseHelper(app);
        helper.ensureDatabase();
        assertEquals(List.of("apex-218.jpg", "arch-218.jpg"), names(helper.searchItems("TH10", "a")));
        // The theme has to be passed as stored, "TH10"; the bare number "10" matches nothing.
        assertTrue(helper.searchItems("10", "a").isEmpty());
    }

    @Test
    public void randomItemsAreDistinctAndAtMostAll() {
        DatabaseHelper helper = new DatabaseHelper(app);
        helper.ensureDatabase();
        assertEquals(3, new HashSet<>(names(helper.getRandomItems(3))).size());
        // Asking for 50 returns all 10 stored items and no more.
        assertEquals(10, helper.getRandomItems(50).size());
    }

    @Test
    public void upgradeCopiesTheBundledFileAgain() {
        DatabaseHelper helper = new DatabaseHelper(app);
        helper.ensureDatabase();
        helper.setFavorite(1, "4");
        assertEquals(List.of("anchor-218.jpg"), names(helper.getFavorites()));
        helper.close();

        // A new helper made after the upgrade finds the earlier favorite gone.
        helper.onUpgrade(null, 1, 2);
        assertTrue(new DatabaseHelper(app).getFavorites().isEmpty());
    }
}

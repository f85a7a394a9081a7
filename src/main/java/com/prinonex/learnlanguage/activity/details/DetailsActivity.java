/*
 * Shows a swipeable pager of item pictures for the list the caller came from. The "type" extra
 * picks the source: exactly "Favorites" loads the favorites, and anything else, including a
 * missing type, loads the items of the theme in "TH_ID". The pager then opens at "MAP_ID", which
 * is a position in that same list.
 */
package com.prinonex.learnlanguage.activity.details;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.jobbean.coctopbaselayout.R;
import com.prinonex.learnlanguage.adapter.DetailsPagerAdapter;
import com.prinonex.learnlanguage.database.DatabaseHelper;
import com.prinonex.learnlanguage.model.FavoriteItem;

import java.util.List;

/**
 * Pages through the large pictures of the list the caller showed ("type" Normal: the items of
 * theme "TH_ID"; Favorites: the favorites), opened at the list position "MAP_ID".
 */
public class DetailsActivity extends AppCompatActivity {

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        setupToolbar();

        Bundle extras = getIntent().getExtras();
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        dbHelper.ensureDatabase();
        // Calling equals on the literal keeps a missing "type" from throwing; that case falls
        // through to the theme branch.
        List<FavoriteItem> items = "Favorites".equals(extras.getString("type"))
                ? dbHelper.getFavorites()
                : dbHelper.getItemsByTheme(extras.getString("TH_ID"));

        ViewPager pager = (ViewPager) findViewById(R.id.Pager);
        pager.setAdapter(new DetailsPagerAdapter(this, items));
        // A missing "MAP_ID" reads as 0, which opens the first page.
        pager.setCurrentItem(extras.getInt("MAP_ID"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The Up button closes the screen with a slide animation. Every item returns true, so the
        // menu is always treated as handled.
        if (item.getItemId() == android.R.id.home) {

            finish();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        return true;
    }
}

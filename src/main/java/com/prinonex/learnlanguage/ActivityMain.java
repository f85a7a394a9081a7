/*
 * Builds the app's start screen. It makes sure the local database exists, fills a top pager with
 * five random items from it, and puts a category list and a favorites list behind two tabs that
 * share one pager. The options menu opens the privacy page in ActivityWebView, passing its title
 * and address as string extras.
 */
package com.prinonex.learnlanguage;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jobbean.coctopbaselayout.R;
import com.prinonex.learnlanguage.activity.ActivityWebView;
import com.prinonex.learnlanguage.adapter.RandomPagerAdapter;
import com.prinonex.learnlanguage.database.DatabaseHelper;
import com.prinonex.learnlanguage.fragment.CategoryFragment;
import com.prinonex.learnlanguage.fragment.FavoritesFragment;

/**
 * The start: random pictures above two tabs, the categories and the favorites.
 */
public class ActivityMain extends AppCompatActivity {

    /**
     * The layout has its own title view for the app name, so the action bar's built-in title is
     * switched off to keep it from showing twice.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbarTitle.setText(getResources().getString(R.string.app_name));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setupToolbar();

        // ensureDatabase has to run before any query, because getRandomItems reads from the copy
        // it prepares.
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        databaseHelper.ensureDatabase();
        ViewPager randomPager = (ViewPager) findViewById(R.id.Random);
        randomPager.setAdapter(new RandomPagerAdapter(this, databaseHelper.getRandomItems(5)));

        ViewPager pager = (ViewPager) findViewById(R.id.Pager);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible tab resumed. Position 0 is
        // the categories and any other position is the favorites, so getCount, getItem and
        // getPageTitle must all agree on two pages.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new CategoryFragment() : new FavoritesFragment();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getResources().getString(position == 0 ? R.string.categories : R.string.favorites);
            }
        });
        ((TabLayout) findViewById(R.id.Tabs)).setupWithViewPager(pager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Menu items other than privacy are left to the superclass.
        if (item.getItemId() == R.id.privacy) {
            Intent intent = new Intent(ActivityMain.this, ActivityWebView.class);
            intent.putExtra("title", getResources().getString(R.string.privacy_title));
            intent.putExtra("url", getResources().getString(R.string.privacy_url));
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

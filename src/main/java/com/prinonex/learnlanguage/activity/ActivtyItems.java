/*
 * Lists the items of one theme in a single-column RecyclerView and opens DetailsActivity for the
 * item that is tapped. onCreate needs the TH_NAME and TH_ID extras, because it dereferences
 * getExtras() directly. It loads that theme's rows through DatabaseHelper, binds them to
 * MapListAdapter and preloads an interstitial ad. Each tap raises a counter held in AdConfig. When
 * the counter reaches a multiple of the interval and an ad has loaded, the ad is shown and a fresh
 * one is requested.
 */
package com.prinonex.learnlanguage.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jobbean.coctopbaselayout.R;
import com.prinonex.learnlanguage.activity.details.DetailsActivity;
import com.prinonex.learnlanguage.adapter.MapListAdapter;
import com.prinonex.learnlanguage.ads.AdConfig;
import com.prinonex.learnlanguage.database.DatabaseHelper;
import com.prinonex.learnlanguage.model.FavoriteItem;

import java.util.List;

public class ActivtyItems extends AppCompatActivity  {

    private MapListAdapter adapter;
    private RecyclerView recyclerView;
    private InterstitialAd interstitialAd;
    private AdView adView;
    private DatabaseHelper dbHelper;


    private List<FavoriteItem> items;
    TextView toolbarTitle;

    /**
     * Builds a new InterstitialAd on each call and replaces the field, using the ad unit id from a
     * string resource.
     */
    private void loadInterstitial() {
        String adUnitId = getResources().getString(R.string.Admob_interstitial);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(adUnitId);

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void setupToolbar() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();

        ab.setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(Color.WHITE);
        ab.setHomeButtonEnabled(true);
        ab.setDisplayShowTitleEnabled(false);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returns true without adding any items, so no menu entries appear.
        return true;
    }

    @Override
    public void onBackPressed () {

        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // finish has already been called, and super.onBackPressed also finishes the activity.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_items);
        setupToolbar();

        // An intent with no extras makes getExtras() return null, and this line then throws a
        // NullPointerException.
        toolbarTitle.setText(getIntent().getExtras().getString("TH_NAME"));
        dbHelper = new DatabaseHelper(this);
        dbHelper.ensureDatabase();

        // The raw TH_ID is passed in, and getItemsByTheme adds the prefix itself, so "3" selects
        // rows where th is "TH3".
        items = dbHelper.getItemsByTheme(getIntent().getExtras().getString("TH_ID"));

        LinearLayout empty = (LinearLayout) findViewById(R.id.noResult);
        recyclerView  = (RecyclerView) findViewById(R.id.List);
        // A span count of 1 lays the grid out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // Fixed size tells RecyclerView that changes to the adapter's contents won't change its
        // own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new MapListAdapter(getApplication(),R.layout.item_items, items);

        recyclerView.setAdapter(adapter);
        loadInterstitial();


        adapter.setListener(new MapListAdapter.MapItemClickListener() {
            @Override
            public void onItemClick(View view, FavoriteItem item, int position) {

                Intent intent = new Intent(ActivtyItems.this, DetailsActivity.class);
                intent.putExtra("TH_ID", getIntent().getExtras().getString("TH_ID"));
                // MAP_ID carries the adapter position, not the item's id column, so 0 means the
                // first row of this theme in id order.
                intent.putExtra("MAP_ID", position);
                intent.putExtra("type","Normal");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                // The ad check runs after DetailsActivity has already been started.
                showAdIfDue();
            }
        });

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void showAdIfDue() {
        // adCounter is a static field, so every caller in the process shares one count.
        AdConfig.adCounter++;

        // adInterval must not be zero, or the modulo throws. With an interval of 3, ads are due on
        // taps 3, 6, 9 and so on.
        if (AdConfig.adCounter % AdConfig.adInterval == 0) {
            // When no ad has loaded yet, the tap is still counted and this turn passes with no ad.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                // An interstitial can be shown only once, so a new one is loaded right after it is
                // shown.
                loadInterstitial();
            }
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            finish();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        // Returns true for every item, even when it is not home.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


}

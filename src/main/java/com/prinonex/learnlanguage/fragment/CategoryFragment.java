/*
 * Shows the category list read from the local database, opens an item screen when a row is tapped,
 * and mixes ads into the list. onCreateView builds the database helper, loads the themes into
 * items, wires the adapter and click listener, then starts the interstitial, banner and native ad
 * loads. Native ads arrive asynchronously into nativeAds and are spliced into the same items list
 * the adapter renders once the loader has stopped loading. Each tap advances the static AdConfig
 * counter and may show the preloaded interstitial.
 */
package com.prinonex.learnlanguage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.jobbean.coctopbaselayout.R;
import com.prinonex.learnlanguage.activity.ActivtyItems;
import com.prinonex.learnlanguage.adapter.CategoryAdapter;
import com.prinonex.learnlanguage.ads.AdConfig;
import com.prinonex.learnlanguage.database.DatabaseHelper;
import com.prinonex.learnlanguage.model.CategoryItem;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends Fragment {
    private android.view.View rootView;
    private RecyclerView recyclerView;
    private CategoryAdapter adapter;
    private DatabaseHelper dataManager;
    private ArrayList<CategoryItem> items;
    private InterstitialAd interstitialAd;
    private AdView adView;
    private AdLoader adLoader;
    private final List<UnifiedNativeAd> nativeAds = new ArrayList<>();

    private String adKey = "ANHDV";

    // Places the loaded native ads into the list at positions 1, 4, 7, ...
    private void addNativeAds() {
        // Nothing to splice when every native request failed or none has returned yet.
        if (nativeAds.size() <= 0) {
            return;
        }
        // Inserting shifts later rows. With two ads, the first goes to position 1, giving [c0, ad,
        // c1, c2, ...], and the second goes to 4, giving [c0, ad, c1, c2, ad, ...].
        // List.add(index, ...) needs index <= items.size(), so the second ad needs at least three
        // category rows.
        int index = 1;
        for (UnifiedNativeAd ad : nativeAds) {
            CategoryItem item = new CategoryItem();
            item.setAd(true);
            item.setNativeAd(ad);
            items.add(index, item);
            // items is the adapter's own list, so the adapter must be told after each insert.
            adapter.notifyDataSetChanged();
            index = index + 3;
        }
    }

    /**
     * Replaces the field with a new InterstitialAd on each call and starts an asynchronous load;
     * isLoaded() stays false until that load completes.
     */
    private void loadInterstitial() {
        String adUnitId = getActivity().getResources().getString(R.string.Admob_interstitial);
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(adUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Requests two native ads from the unit id in resources; results land in nativeAds through the
     * listeners below.
     */
    private void loadNativeAds() {

        String adUnitId = getActivity().getResources().getString(R.string.admob_natives);

        AdLoader.Builder builder = new AdLoader.Builder(getActivity(), adUnitId);
        adLoader =
                builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        nativeAds.add(unifiedNativeAd);
                        // Waits until the loader has finished the whole batch so addNativeAds runs
                        // once with every ad that arrived, not once per ad.
                        if (!adLoader.isLoading()) {
                            addNativeAds();
                        }
                    }
                }).withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // A failure can end the batch too, so any ads that did load are still
                        // placed here.
                        if (!adLoader.isLoading()) {
                            addNativeAds();
                        }
                    }
                }).build();
        adLoader.loadAds(new AdRequest.Builder().build(), 2);
    }

    /**
     * The counter is static, so taps in any screen that calls this share one count. With
     * adInterval 3, taps 1 and 2 do nothing and tap 3 shows the ad. The counter still advances
     * when no ad is loaded, so a missed ad waits another full interval.
     */
    private void showInterstitialIfDue() {
        AdConfig.adCounter++;
        if (AdConfig.adCounter % AdConfig.adInterval == 0) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                // An interstitial object shows only once, so a fresh one is requested right after
                // showing.
                loadInterstitial();
            }
        }
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_category, container, false);
        dataManager = new DatabaseHelper(getContext());
        // Makes sure the database exists before the themes are read from it.
        dataManager.ensureDatabase();
        items = dataManager.getThemes();
        recyclerView = rootView.findViewById(R.id.Category);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CategoryAdapter(getContext(), R.layout.item_category, items);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new CategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(android.view.View view, CategoryItem obj, int pos) {
                Intent intent = new Intent(getContext(), ActivtyItems.class);
                // pos indexes items, the same list the adapter shows, so it counts any ad rows
                // inserted before it.
                intent.putExtra("TH_ID", items.get(pos).getId());
                intent.putExtra("TH_NAME", items.get(pos).getName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                showInterstitialIfDue();
            }
        });
        // Starts loading the first interstitial now, so one can be ready before the third tap.
        loadInterstitial();
        adView = rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        loadNativeAds();
        return rootView;
    }
}

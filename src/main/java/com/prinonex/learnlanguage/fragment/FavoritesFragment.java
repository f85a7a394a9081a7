/*
 * Shows the saved favorites from the local database, opens a details screen when one is tapped,
 * and shows a placeholder when the list is empty. onCreateView reads the favorites, binds them to
 * the adapter and sets the empty view once. It also preloads an interstitial and a banner. Each
 * tap shares the static AdConfig counter, which paces the interstitials.
 */
package com.prinonex.learnlanguage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jobbean.coctopbaselayout.R;
import com.prinonex.learnlanguage.activity.details.DetailsActivity;
import com.prinonex.learnlanguage.adapter.FavoriteListAdapter;
import com.prinonex.learnlanguage.ads.AdConfig;
import com.prinonex.learnlanguage.database.DatabaseHelper;
import com.prinonex.learnlanguage.model.FavoriteItem;

import java.util.List;

public class FavoritesFragment extends Fragment {
    private RecyclerView recyclerView;
    private FavoriteListAdapter adapter;
    private DatabaseHelper dataManager;
    private List<FavoriteItem> favorites;
    private LinearLayout emptyView;
    private android.view.View rootView;
    private InterstitialAd interstitialAd;
    private AdView adView;

    /**
     * Builds a new InterstitialAd each call and starts its asynchronous load; the field always
     * points at the most recent request.
     */
    private void loadInterstitial() {
        String adUnitId = getActivity().getResources().getString(R.string.Admob_interstitial);
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(adUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Advances the shared counter on every tap; with adInterval 3 the ad shows on taps 3, 6, 9 if
     * it has loaded, and is then replaced because a shown interstitial cannot be reused.
     */
    private void showInterstitialIfDue() {
        AdConfig.adCounter++;
        if (AdConfig.adCounter % AdConfig.adInterval == 0) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                loadInterstitial();
            }
        }
    }

    /**
     * The noResult layout stands in for the list when no favorites exist.
     */
    private void updateEmptyView() {
        if (favorites.isEmpty()) {
            emptyView.setVisibility(android.view.View.VISIBLE);
        } else {
            emptyView.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_favorites, container, false);
        dataManager = new DatabaseHelper(getContext());
        dataManager.ensureDatabase();
        // The favorites are read once, when the view is created, so the list reflects the database
        // at that moment.
        favorites = dataManager.getFavorites();
        emptyView = rootView.findViewById(R.id.noResult);
        recyclerView = rootView.findViewById(R.id.List);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new FavoriteListAdapter(getContext(), R.layout.item_fav, favorites);
        recyclerView.setAdapter(adapter);
        loadInterstitial();
        adapter.setListener(new FavoriteListAdapter.FavoriteItemClickListener() {
            @Override
            public void onItemClick(android.view.View view, FavoriteItem obj, int pos) {
                Intent intent = new Intent(getContext(), DetailsActivity.class);
                // Sends the tapped list position, not the favorite's id, together with the
                // "Favorites" type, to the details screen.
                intent.putExtra("MAP_ID", pos);
                intent.putExtra("type", "Favorites");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                showInterstitialIfDue();
            }
        });
        // Runs only after favorites is loaded; nothing in this class calls it again.
        updateEmptyView();
        adView = rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        return rootView;
    }
}

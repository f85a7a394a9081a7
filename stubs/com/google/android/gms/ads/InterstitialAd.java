// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): loadAd makes the ad
// loaded at once; show() logs it under the tag InterstitialAd and unloads it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            Log.i("InterstitialAd", "shown " + adUnitId);
            loaded = false;
        }
    }
}

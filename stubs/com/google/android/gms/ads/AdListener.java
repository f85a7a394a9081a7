// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the stand-in never fails a load.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }
}

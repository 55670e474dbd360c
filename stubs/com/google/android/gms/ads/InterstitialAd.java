// Stand-in for Google Mobile Ads (not rebuilt here): an interstitial; a shown ad opens and closes.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private static final String TAG = "InterstitialAd";
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        Log.d(TAG, "loadAd");
        loaded = true;
        adListener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Here the ad opens and closes at once, while the real ad closes only when the user dismisses
     * it.
     */
    public void show() {
        Log.d(TAG, "show");
        loaded = false;
        adListener.onAdOpened();
        adListener.onAdClosed();
    }
}

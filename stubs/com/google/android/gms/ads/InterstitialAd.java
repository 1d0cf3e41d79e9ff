// Stand-in for Google's Mobile Ads SDK interstitial (not served, and the ad network is out of reach): it never loads an ad,
// and like the SDK it refuses to load one before its ad unit id is set.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    /**
     * Can be set again here; the SDK throws if set twice.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null) throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}

/*
 * Loads a banner into a given view and keeps one interstitial ad, which is created and loaded on
 * first use and shown only once it has loaded.
 */
package com.dradetra.app.android.soundeffects.common.managers.ads

import android.app.Activity

import com.dradetra.app.android.soundeffects.R

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd

class AdsManager {

    private var _interstitialAd: InterstitialAd? = null

    fun initBanner(adView: AdView) {
        adView.loadAd(AdRequest.Builder().build())
    }

    fun initInterstitial(activity: Activity) {
        _interstitialAd = InterstitialAd(activity).apply { setAdUnitId(activity.getString(R.string.interstitial_ad_unit_id)); loadAd(AdRequest.Builder().build()) }
    }

    fun launchInterstitial(activity: Activity) {
        // With no ad yet, this call only creates one and starts it loading. Nothing is shown until
        // a later call.
        val interstitialAd = _interstitialAd ?: return initInterstitial(activity)
        // An ad that has not loaded yet is asked to load again instead of being shown.
        if (interstitialAd.isLoaded) interstitialAd.show() else interstitialAd.loadAd(AdRequest.Builder().build())
    }
}

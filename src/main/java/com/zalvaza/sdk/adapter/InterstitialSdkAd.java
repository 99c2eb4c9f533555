/*
 * Interstitial base that only fixes the ad type; it builds no view, and load and show stay with
 * each network's subclass.
 */
package com.zalvaza.sdk.adapter;

import android.app.Activity;

import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.interstitial.ZUInterstitialAdListener;
import com.zalvaza.sdk.model.AdType;

/**
 * An interstitial or full-screen video, shown by the network itself. completed tells whether the
 * video was watched to the end.
 */
public abstract class InterstitialSdkAd extends SdkAd<ZUInterstitialAdListener> {
    /**
     * This explicit false runs after the SdkAd constructor, so anything init set here would be
     * reset.
     */
    public boolean completed = false;

    public InterstitialSdkAd(Activity activity, ZUAdSlot slot, ZUInterstitialAdListener listener) {
        super(activity, slot, listener);
    }

    @Override
    public AdType getAdType() {
        return AdType.INTERSTITIAL;
    }
}

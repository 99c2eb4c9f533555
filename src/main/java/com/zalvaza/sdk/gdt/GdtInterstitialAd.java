/*
 * Adapts UnifiedInterstitialAD to the InterstitialSdkAd base: init creates the ad with a listener
 * and a default video option, load requests it, and show displays it. A finished load is reported
 * through onLoaded, a no-ad response through onLoadError, and opening through onShow. Closing
 * clears loaded and passes the current rewarded flag to the listener. init must run before load or
 * show, as both use the interstitialAd field it sets.
 */
package com.zalvaza.sdk.gdt;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.interstitial.ZUInterstitialAdListener;
import com.zalvaza.sdk.adapter.InterstitialSdkAd;
import com.zalvaza.sdk.model.AdUnion;

public class GdtInterstitialAd extends InterstitialSdkAd {

    public UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAd(Activity activity, ZUAdSlot slot, ZUInterstitialAdListener listener) {
        super(activity, slot, listener);
    }

    @Override
    public AdUnion getAdUnion() {
        return AdUnion.GDT;
    }

    @Override
    public void init() {
        interstitialAd = new UnifiedInterstitialAD(activity, slot.adUnitId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // An image-only ad has no video to cache: it is loaded as it arrives.
                if (interstitialAd.getAdPatternType() != AdPatternType.NATIVE_VIDEO) {
                    onLoaded();
                }
            }

            // A video ad's load counts as finished only once the video is cached, so show() plays
            // cached media.
            @Override
            public void onVideoCached() {
                onLoaded();
            }

            @Override
            public void onNoAD(AdError error) {
                // The SDK's error code and message are passed on unchanged as the load error.
                onLoadError(error.getErrorCode(), error.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                onShow();
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                // rewarded is read into a local before loaded is cleared. Nothing in this class
                // sets it, so the close reports the value held by the base state.
                boolean reward = rewarded;
                loaded = false;
                // The close is only reported when a listener was supplied.
                if (listener != null) {
                    listener.onClose(reward);
                }
            }
        });
        // The builder is given no settings, so the VideoOption keeps its defaults.
        VideoOption videoOption = new VideoOption.Builder()
                .build();
        interstitialAd.setVideoOption(videoOption);
    }

    @Override
    public void load() {
        interstitialAd.loadAD();
    }

    @Override
    public void show() {
        interstitialAd.show();
    }
}

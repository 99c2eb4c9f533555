/*
 * Loads and shows a mediated splash ad. init creates one listener and a request slot with a fixed
 * 1080 by 1920 image size. load builds a new TTSplashAd on every call, attaches that listener and
 * requests the ad, and show renders it into the container. A load failure and a load timeout both
 * call finish before reporting the error, while success only reports onLoaded.
 */
package com.zalvaza.sdk.mediation;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.bytedance.msdk.api.splash.TTSplashAdListener;
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.splash.ZUSplashAdListener;
import com.zalvaza.sdk.adapter.SplashAdAdapter;
import com.zalvaza.sdk.model.AdUnion;

/**
 * 开屏广告
 */
public class SplashAd extends SplashAdAdapter {

    public AdSlot adSlot;
    public TTSplashAd splashAd;
    public TTSplashAdListener splashListener;


    public SplashAd(Activity activity, ZUAdSlot adSlot, ZUSplashAdListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public AdUnion getAdUnion() {
        return AdUnion.M;
    }

    @Override
    public void init() {
        // Base setup runs before the splash-specific fields are built.
        super.init();
        // The listener exists before any load and is attached to each new splash ad in load().
        splashListener = new SplashListener(this);
        adSlot = new AdSlot.Builder()
                .setImageAdSize(1080, 1920)
                .build();
    }

    @Override
    public void load() {
        splashAd = new TTSplashAd(activity, slot.adUnitId);
        splashAd.setTTAdSplashListener(splashListener);
        // 3000 is passed as the load timeout; when it expires, onAdLoadTimeout reports code -1.
        splashAd.loadAd(adSlot, new TTSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadFail(AdError adError) {
                finish();
                onLoadError(adError.code, adError.message);
            }

            @Override
            public void onSplashAdLoadSuccess() {
                onLoaded();
            }

            @Override
            public void onAdLoadTimeout() {
                finish();
                onLoadError(-1, "广告加载超时");
            }
        }, 3000);
    }

    @Override
    public void show() {
        // Requires load() to have created splashAd.
        splashAd.showAd(container);
    }
}

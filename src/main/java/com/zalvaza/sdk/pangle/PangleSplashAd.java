/*
 * Splash adapter for Pangle. init adds a fixed 1080x1920 image size to the slot's unit id, load
 * requests a splash with a 3000 ms timeout, and show puts the loaded splash view into the
 * adapter's container. A load error and the end of the splash both call finish before anything is
 * reported. The end also clears loaded and tells the listener the splash closed with true. A load
 * must succeed before show, since show reads splashAd.
 */
package com.zalvaza.sdk.pangle;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.splash.ZUSplashAdListener;
import com.zalvaza.sdk.adapter.SplashAdAdapter;
import com.zalvaza.sdk.model.AdUnion;

/**
 * 开屏广告
 */
public class PangleSplashAd extends SplashAdAdapter {
    public AdSlot adSlot;
    public TTSplashAd splashAd;

    public PangleSplashAd(Activity activity, ZUAdSlot adSlot, ZUSplashAdListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public AdUnion getAdUnion() {
        return AdUnion.PANGLE;
    }

    @Override
    public void init() {
        super.init();
        adSlot = new AdSlot.Builder()
                .setCodeId(slot.adUnitId)
                .setImageAcceptedSize(1080, 1920)
                .build();
    }

    @Override
    public void load() {
        // The trailing 3000 is the load timeout in milliseconds passed to Pangle.
        PangleAdManager.getInstance().createAdNative(activity).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // finish is called before onLoadError, so whatever finish tears down is already
                // gone when the error is reported.
                finish();
                onLoadError(code, message);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                splashAd = ad;
                splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        onShow();
                    }

                    @Override
                    public void onAdTimeOver() {
                        finish();
                        loaded = false;
                        if (listener != null) {
                            // Running out of time is reported as a normal close with true.
                            listener.onClose(true);
                        }
                    }
                });
                // Unlike the rewarded video, loaded is reported as soon as the ad object arrives,
                // with no caching step.
                onLoaded();
            }
        }, 3000);
    }

    @Override
    public void show() {
        // Clears the container first, so repeated shows never stack two splash views.
        container.removeAllViews();
        container.addView(splashAd.getSplashView());
    }
}

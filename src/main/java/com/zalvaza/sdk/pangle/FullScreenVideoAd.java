/*
 * Loads and shows a Pangle full-screen video as an interstitial. init builds a request slot with
 * fixed express and image sizes and the current screen orientation. load gets a loader from
 * PangleAdManager, stores the returned ad and attaches a FullScreenVideoListener as soon as the ad
 * arrives. It reports onLoaded only after the video is cached, and show plays the stored ad on the
 * activity.
 */
package com.zalvaza.sdk.pangle;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.interstitial.ZUInterstitialAdListener;
import com.zalvaza.sdk.adapter.InterstitialSdkAd;
import com.zalvaza.sdk.model.AdUnion;

/**
 * 全屏视频广告
 */
public class FullScreenVideoAd extends InterstitialSdkAd {
    public AdSlot adSlot;
    public TTFullScreenVideoAd fullScreenAd;




    public FullScreenVideoAd(Activity activity, ZUAdSlot adSlot, ZUInterstitialAdListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public void init() {
        // The orientation is captured once, so the slot keeps its init-time orientation even if
        // the device rotates later.
        Configuration configuration = activity.getResources().getConfiguration();
        adSlot = new AdSlot.Builder()
                .setCodeId(slot.adUnitId)
                .setSupportDeepLink(true) // 广告开启深度链接支持
                .setExpressViewAcceptedSize(1080, 1920) // 设置期望模板化view的size
                .setImageAcceptedSize(640, 320) // 传入期望的图片宽高
                .setOrientation(configuration.orientation) // 横竖屏方向
                .build();
    }

    @Override
    public void load() {
        PangleAdManager.getInstance().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                onLoadError(code, message);
            }

            // The listener is attached here, before caching completes, so it is already in place
            // by the time onLoaded lets the caller show the ad.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // 广告加载完成
                fullScreenAd = ttFullScreenVideoAd;
                // 广告事件监听
                fullScreenAd.setFullScreenVideoAdInteractionListener(new FullScreenVideoListener(FullScreenVideoAd.this));
            }

            @Override
            public void onFullScreenVideoCached() {
                // 缓存完成，通知加载成功

                onLoaded();
            }
        });
    }

    @Override
    public void show() {
        // Requires an earlier load whose ad-load callback stored fullScreenAd; before that, the
        // field is null.
        fullScreenAd.showFullScreenVideoAd(activity);
    }

    @Override
    public AdUnion getAdUnion() {
        return AdUnion.PANGLE;
    }
}

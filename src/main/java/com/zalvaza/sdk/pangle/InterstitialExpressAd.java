/*
 * Loads and shows a Pangle template interstitial. init sizes a square express view from the
 * screen. load keeps the first returned ad, attaches the interaction listener, and adds a download
 * listener for download-type ads. It then starts rendering and reports onLoaded, and show displays
 * that ad over the activity.
 */
package com.zalvaza.sdk.pangle;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.interstitial.ZUInterstitialAdListener;
import com.zalvaza.sdk.adapter.InterstitialSdkAd;
import com.zalvaza.sdk.model.AdUnion;

import java.util.List;

/**
 * 模板插屏广告
 */
public class InterstitialExpressAd extends InterstitialSdkAd {
    public AdSlot adSlot;
    public TTNativeExpressAd expressAd;




    public InterstitialExpressAd(Activity activity, ZUAdSlot adSlot, ZUInterstitialAdListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public AdUnion getAdUnion() {
        return AdUnion.PANGLE;
    }

    @Override
    public void init() {
        Configuration configuration = activity.getResources().getConfiguration();

        // The side length is 80% of one screen dimension in dp: the height in landscape, the width
        // otherwise. For example, 1080 pixels at density 3.0 gives 360 dp, and 360 times 0.8 is
        // 288.0.
        float expressWidth;
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            expressWidth = dm.heightPixels;
            // The cast to int drops the fraction before scaling. For example, 1080 / 2.625 is
            // about 411.4 dp, which is kept as 411, so the side becomes 328.8.
            int widthDp = (int) (expressWidth/dm.density);
            expressWidth = widthDp*0.8F;
        } else {
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            expressWidth = dm.widthPixels;
            int widthDp = (int) (expressWidth/dm.density);
            expressWidth = widthDp*0.8F;
        }
        // The same value is used for width and height, so the requested express view is square.
        adSlot = new AdSlot.Builder()
                .setCodeId(slot.adUnitId)
                .setSupportDeepLink(true) // 广告开启深度链接支持
                .setAdCount(1) // 请求广告数量为1
                .setExpressViewAcceptedSize(expressWidth, expressWidth)
                .setImageAcceptedSize(640, 320) // 传入期望的图片宽高
                .build();
    }

    @Override
    public void load() {
        PangleAdManager.getInstance().createAdNative(activity).loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // 加载失败回调
                onLoadError(code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // 加载成功回调
                if (list == null || list.isEmpty()) {
                    // A null or empty list becomes a load error with code -1 instead of reading
                    // index 0, and expressAd keeps its previous value.
                    onLoadError(-1, "没有合适的广告返回");
                    return;
                }
                expressAd = list.get(0);
                // 注册交互监听器
                expressAd.setExpressInteractionListener(new InterstitialExpressListener(InterstitialExpressAd.this));
                // 是否为下载类广告，做下载监听
                if (expressAd.getInteractionType() == 4) {
                    expressAd.setDownloadListener(new InterstitialDownloadListener(InterstitialExpressAd.this));
                }
                // 渲染广告
                expressAd.render();
                // 通知父类
                onLoaded();
            }
        });
    }

    @Override
    public void show() {
        // Requires a load that reached onNativeExpressAdLoad; otherwise expressAd is still null.
        expressAd.showInteractionExpressAd(activity);
    }
}

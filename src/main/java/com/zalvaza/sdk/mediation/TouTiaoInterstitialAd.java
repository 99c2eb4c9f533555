/*
 * Loads and shows an interstitial image ad through TTMediationAdSdk. init sizes a square image
 * slot from the screen and creates the config retry callback and one TouTiaoInterstitialListener.
 * load waits for the mediation config, then creates a new TTInterstitialAd, attaches the listener
 * and reports the result through onLoaded or onLoadError. isReady needs both the base loaded flag
 * and the SDK's own readiness.
 */
package com.zalvaza.sdk.mediation;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.interstitial.ZUInterstitialAdListener;
import com.zalvaza.sdk.adapter.InterstitialSdkAd;
import com.zalvaza.sdk.model.AdUnion;

public class TouTiaoInterstitialAd extends InterstitialSdkAd {

    public TTInterstitialAd interstitialAd;
    public TTSettingConfigCallback configCallback;
    public AdSlot adSlot;
    public TTInterstitialAdListener interstitialListener;

    public TouTiaoInterstitialAd(Activity activity, ZUAdSlot slot, ZUInterstitialAdListener listener) {
        super(activity, slot, listener);
    }

    @Override
    public AdUnion getAdUnion() {
        return AdUnion.M;
    }

    @Override
    public void init() {
        configCallback = new TTSettingConfigCallback() {
            @Override
            public void configLoad() {
                load();
            }
        };

        float expressWidth;
        float density;
        // In landscape heightPixels is taken, in portrait widthPixels, so the measured side is the
        // short one in both orientations.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            expressWidth = dm.heightPixels;
            density = dm.density;
        } else {
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            expressWidth = dm.widthPixels;
            density = dm.density;
        }
        // 取屏幕短边(dp)的80%作为正方形图片尺寸
        float expressViewWidth = ((int) (expressWidth / density)) * 0.8f;
        adSlot = new AdSlot.Builder()
                .setImageAdSize((int) expressViewWidth, (int) expressViewWidth)
                .build();
        interstitialListener = new TouTiaoInterstitialListener(this);
    }

    @Override
    public boolean isReady() {
        // loaded is checked first, so interstitialAd, which only load creates, is not read before
        // a load.
        return loaded && interstitialAd.isReady();
    }

    @Override
    public void load() {
        //检测配置是否加载成功，只有配置加载成功后，才能进行广告的展示
        if (!TTMediationAdSdk.configLoadSuccess()) {
            //监听配置加载成功事件，加载成功后请求广告
            TTMediationAdSdk.registerConfigCallback(configCallback);
            return;
        }
        interstitialAd = new TTInterstitialAd(activity, slot.adUnitId);
        // The listener is attached before the request is made, and the same listener object serves
        // every load.
        interstitialAd.setTTAdInterstitialListener(interstitialListener);
        interstitialAd.loadAd(adSlot, new TTInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoad() {
                onLoaded();
            }

            @Override
            public void onInterstitialLoadFail(AdError adError) {
                onLoadError(adError.code, adError.message);
            }
        });
    }

    @Override
    public void show() {
        // Requires a completed load, since interstitialAd is only created inside load.
        interstitialAd.showAd(activity);
    }

}

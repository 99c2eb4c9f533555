/*
 * Loads and shows a full-screen video ad through TTMediationAdSdk as an InterstitialSdkAd. init
 * prepares the config retry callback, a video option with per-network extra options, an ad slot
 * that uses the current orientation, and one TouTiaoFullVideoListener reused for every show. load
 * waits for the mediation config via configCallback, then creates a new TTFullVideoAd and reports
 * it loaded only once the video is cached. show hands the listener to the SDK, which reports show,
 * close, error and reward events back to this object.
 */
package com.zalvaza.sdk.mediation;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.BaiduExtraOptions;
import com.bytedance.msdk.api.GDTExtraOption;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.interstitial.ZUInterstitialAdListener;
import com.zalvaza.sdk.adapter.InterstitialSdkAd;
import com.zalvaza.sdk.model.AdUnion;

public class TouTiaoFullVideoAd extends InterstitialSdkAd {

    public TTFullVideoAd fullVideoAd;
    public TTSettingConfigCallback configCallback;
    public AdSlot adSlot;
    public TTFullVideoAdListener fullVideoListener;

    public TouTiaoFullVideoAd(Activity activity, ZUAdSlot slot, ZUInterstitialAdListener listener) {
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

        // The raw Configuration orientation value is passed to the slot unchanged.
        int orientation = activity.getResources().getConfiguration().orientation;
        // These GDT options are nested into the TTVideoOption below rather than applied on their
        // own; the minimum and maximum video durations are set to 5 and 15.
        GDTExtraOption gdtExtraOption = new GDTExtraOption.Builder()
                .setGDTAutoPlayMuted(true)
                .setGDTDetailPageMuted(false)
                .setGDTEnableDetailPage(true)
                .setGDTEnableUserControl(false)
                .setGDTMaxVideoDuration(15)
                .setGDTMinVideoDuration(5)
                .setAutoPlayPolicy(0)
                .build();
        BaiduExtraOptions baiduExtraOptions = new BaiduExtraOptions.Builder()
                .setGDTExtraOption(2)
                .setCacheVideoOnlyWifi(true)

                .build();
        TTVideoOption option = new TTVideoOption.Builder()
                .setMuted(false)
                .setAdmobAppVolume(1.0f)
                .setGDTExtraOption(gdtExtraOption)
                .setBaiduExtraOption(baiduExtraOptions)
                .build();
        // The reward name "1", reward amount 1 and an empty user id are the same for every
        // request.
        adSlot = new AdSlot.Builder()
                .setTTVideoOption(option)
                .setAdStyleType(1)
                .setRewardName("1")
                .setRewardAmount(1)
                .setUserID("")
                .setOrientation(orientation)
                .build();
        fullVideoListener = new TouTiaoFullVideoListener(this);
    }

    @Override
    public boolean isReady() {
        // loaded is checked first, so fullVideoAd is not read while it may still be null before a
        // load has passed the config check.
        return loaded && fullVideoAd.isReady();
    }

    @Override
    public void load() {
        //检测配置是否加载成功，只有配置加载成功后，才能进行广告的展示
        if (!TTMediationAdSdk.configLoadSuccess()) {
            //监听配置加载成功事件，加载成功后请求广告
            TTMediationAdSdk.registerConfigCallback(configCallback);
            return;
        }
        // Each load replaces any previous TTFullVideoAd with a new one.
        fullVideoAd = new TTFullVideoAd(activity, slot.adUnitId);
        fullVideoAd.loadFullAd(adSlot, new TTFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError adError) {
                onLoadError(adError.code, adError.message);
            }

            @Override
            public void onFullVideoAdLoad() {
            }

            @Override
            public void onFullVideoCached() {
                onLoaded();
            }
        });
    }

    @Override
    public void show() {
        // Requires a completed load; the listener passed here is the one built in init.
        fullVideoAd.showFullAd(activity, fullVideoListener);
    }

}

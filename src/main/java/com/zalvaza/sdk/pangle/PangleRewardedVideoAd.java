/*
 * Rewarded-video adapter for Pangle. init builds the AdSlot from the slot's unit id and the
 * activity's orientation, load asks a fresh Pangle loader for a video, and show plays it. Results
 * arrive through the loader callback: an error goes to onLoadError, and only the cached event
 * reports the ad as loaded. The loaded ad gets an interaction listener that turns show, reward and
 * close events into the adapter's own state and calls to the caller's listener. init must run
 * before load, and a load must succeed before show.
 */
package com.zalvaza.sdk.pangle;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.reward.ZURewardedVideoAdListener;
import com.zalvaza.sdk.adapter.RewardedVideoAdAdapter;
import com.zalvaza.sdk.model.AdUnion;

/**
 * 激励视频广告
 */
public class PangleRewardedVideoAd extends RewardedVideoAdAdapter {
    public AdSlot adSlot;
    public TTRewardVideoAd rewardVideoAd;

    public PangleRewardedVideoAd(Activity activity, ZUAdSlot adSlot, ZURewardedVideoAdListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public AdUnion getAdUnion() {
        return AdUnion.PANGLE;
    }

    @Override
    public void init() {
        // Orientation is read once at init, so a later rotation is not reflected in this slot.
        Configuration configuration = activity.getResources().getConfiguration();
        adSlot = new AdSlot.Builder()
                .setCodeId(slot.adUnitId)
                .setSupportDeepLink(true) // 广告开启深度链接支持
                .setOrientation(configuration.orientation) // 横竖屏方向
                .build();
    }

    @Override
    public void load() {
        PangleAdManager.getInstance().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                onLoadError(code, message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Stored so show can play it; a later load replaces it.
                rewardVideoAd = ad;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        onShow();
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify) {
                        // Kept until close so the close callback can tell the listener whether the
                        // reward was earned.
                        rewarded = rewardVerify;
                    }

                    @Override
                    public void onAdClose() {
                        // rewarded is copied before loaded is cleared. A closed video cannot be
                        // shown again, so the caller must load anew.
                        boolean reward = rewarded;
                        loaded = false;
                        if (listener != null) {
                            listener.onClose(reward);
                        }
                    }
                });
            }

            // Loaded is reported only after caching, so a show plays cached video.
            @Override
            public void onRewardVideoCached() {
                onLoaded();
            }
        });
    }

    @Override
    public void show() {
        // Needs a prior successful load, because rewardVideoAd is set only in onRewardVideoAdLoad.
        rewardVideoAd.showRewardVideoAd(activity);
    }
}

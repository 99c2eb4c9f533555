/*
 * Loads and shows a mediated rewarded video through TTRewardAd. init builds a config callback, the
 * video options, the request slot and a play listener that is reused across shows, and it must run
 * before load. load waits for the mediation configuration: when the configuration is not ready, it
 * registers the callback and returns, and the callback then calls load again. Success is reported
 * only once the video is cached, and show plays the loaded ad with the shared listener.
 */
package com.zalvaza.sdk.mediation;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.reward.ZURewardedVideoAdListener;
import com.zalvaza.sdk.adapter.RewardedVideoAdAdapter;
import com.zalvaza.sdk.model.AdUnion;

public class RewardedAd extends RewardedVideoAdAdapter {

    public AdSlot adSlot;
    public TTRewardAd rewardAd;
    public TTSettingConfigCallback configCallback;
    public TTRewardedAdListener rewardListener;


    public RewardedAd(Activity activity, ZUAdSlot adSlot, ZURewardedVideoAdListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public AdUnion getAdUnion() {
        return AdUnion.M;
    }

    @Override
    public void init() {
        // 回调
        configCallback = new TTSettingConfigCallback() {
            // Fires once the configuration is ready and restarts the load that load() deferred.
            @Override
            public void configLoad() {
                // 配置加载完成后重新加载广告
                load();
            }
        };

        // 广告配置
        TTVideoOption videoOption = new TTVideoOption.Builder()
                .setMuted(true) // 静音
                .setAdmobAppVolume(0) // 静音
                .build();

        // The orientation is read once here, so a later rotation does not change the slot until
        // init runs again.
        Configuration configuration = activity.getResources().getConfiguration();
        adSlot = new AdSlot.Builder()
                .setTTVideoOption(videoOption)
                .setRewardName("1")
                .setRewardAmount(1)
                .setUserID("")
                .setOrientation(configuration.orientation)// 视频播放方向
                .build();

        // 奖励视频播放监听器
        rewardListener = new RewardedListener(this);
    }

    @Override
    public void load() {
        // 配置是否加载成功
        if(!TTMediationAdSdk.configLoadSuccess()) {
            // 若配置未加载，注册监听器
            TTMediationAdSdk.registerConfigCallback(configCallback);
            // Returning here leaves rewardAd unchanged; the registered callback calls load again
            // once the configuration arrives.
            return;
        }

        // 广告加载开始
        rewardAd = new TTRewardAd(activity, slot.adUnitId);
        // Each load creates a fresh TTRewardAd from slot.adUnitId, replacing the previous one,
        // before requesting the ad.
        rewardAd.loadRewardAd(adSlot, new TTRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                // 广告加载失败
                onLoadError(adError.code, adError.message);
            }

            // Arrival of the material alone is not treated as loaded; onLoaded waits for the cache
            // callback.
            @Override
            public void onRewardVideoAdLoad() {
                // 广告物料加载完成
            }

            @Override
            public void onRewardVideoCached() {
                // 广告缓存加载完成
                onLoaded();
            }
        });
    }

    @Override
    public void show() {
        // Requires an earlier load that created rewardAd; while the first load is still waiting
        // for configuration, rewardAd is still null.
        rewardAd.showRewardAd(activity, rewardListener);
    }
}

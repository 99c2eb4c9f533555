/*
 * Adapts RewardVideoAD to the rewarded-video base: load requests the ad, onVideoCached reports it
 * loaded, onReward sets rewarded, and onADClose clears loaded and hands rewarded to the listener.
 * SDK errors are routed by the base flags loading and showing, so one error can raise a load
 * error, a show error, or both. isReady adds the SDK's own has-shown and expiry checks to the
 * loaded flag.
 */
package com.zalvaza.sdk.gdt;

import android.app.Activity;
import android.os.SystemClock;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.reward.ZURewardedVideoAdListener;
import com.zalvaza.sdk.adapter.RewardedVideoAdAdapter;
import com.zalvaza.sdk.model.AdUnion;

import java.util.Map;

public class GdtRewardVideoAd extends RewardedVideoAdAdapter {

    public RewardVideoAD rewardVideoAd;

    public GdtRewardVideoAd(Activity activity, ZUAdSlot slot, ZURewardedVideoAdListener listener) {
        super(activity, slot, listener);
    }

    @Override
    public AdUnion getAdUnion() {
        return AdUnion.GDT;
    }

    @Override
    public void init() {
        rewardVideoAd = new RewardVideoAD(activity, slot.adUnitId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
            }

            @Override
            public void onVideoCached() {
                onLoaded();
            }

            @Override
            public void onADShow() {
                onShow();
            }

            @Override
            public void onADExpose() {
            }

            @Override
            public void onReward(Map<String, Object> map) {
                rewarded = true;
            }

            @Override
            public void onADClick() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onADClose() {
                // Captured before loaded is cleared, then passed to onClose.
                boolean reward = rewarded;
                loaded = false;
                if (listener != null) {
                    listener.onClose(reward);
                }
            }

            @Override
            public void onError(AdError error) {
                // If loading and showing are both true, both callbacks fire; if neither is true,
                // the error is dropped.
                if (loading) {
                    onLoadError(error.getErrorCode(), error.getErrorMsg());
                }
                if (showing) {
                    onShowError(error.getErrorCode(), error.getErrorMsg());
                }
            }
        });
    }

    @Override
    public boolean isReady() {
        if (!loaded) { // 视频没有成功加载
            return false;
        }
        if (rewardVideoAd.hasShown()) { // 激励广告已经播放过时调用该方法也会返回false
            return false;
        }
        long activeTime = SystemClock.elapsedRealtime();
        // Example: with an expiry timestamp of 50000, expireTime is 49000, so isReady returns
        // false once elapsedRealtime reaches 49000.
        long expireTime = rewardVideoAd.getExpireTimestamp() - 1000;// 提前1s做缓存是否过期的判断
        if (activeTime >= expireTime) { // 广告素材过期
            return false;
        }
        return true;
    }

    @Override
    public void load() {
        rewardVideoAd.loadAD();
    }

    @Override
    public void show() {
        // Relies on a completed load; isReady tells whether the ad can still be shown.
        rewardVideoAd.showAD();
    }

}

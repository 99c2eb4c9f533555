/*
 * Forwards rewarded video playback events to its RewardedAd. The reward verification result is
 * stored on the ad, and a video error becomes a show error with code -1. On close, the stored
 * reward flag is passed to the listener after loaded is cleared.
 */
package com.zalvaza.sdk.mediation;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;

public class RewardedListener implements TTRewardedAdListener {

    public final RewardedAd rewardedAd;

    public RewardedListener(RewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void onRewardClick() {}

    @Override
    public void onRewardVerify(RewardItem rewardItem) {
        rewardedAd.rewarded = rewardItem.rewardVerify();
    }

    @Override
    public void onSkippedVideo() {}

    @Override
    public void onVideoComplete() {}

    @Override
    public void onVideoError() {
        rewardedAd.onShowError(-1, "视频播放失败");
    }

    @Override
    public void onRewardedAdShow() {
        rewardedAd.onShow();
    }

    @Override
    public void onRewardedAdClosed() {
        // The flag is copied into a local before loaded is cleared, then handed to onClose.
        boolean rewarded = rewardedAd.rewarded;
        rewardedAd.loaded = false;

        if (rewardedAd.listener != null) {
            rewardedAd.listener.onClose(rewarded);
        }
    }


}

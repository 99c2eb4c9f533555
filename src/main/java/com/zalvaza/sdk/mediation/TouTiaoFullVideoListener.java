/*
 * Feeds full-video events back to TouTiaoFullVideoAd. A show calls onShow, a video error calls
 * onShowError with code -1, completion sets rewarded and a skip clears it. Closing clears loaded
 * and reports rewarded to the listener, so the close carries whichever of completion or skip came
 * last.
 */
package com.zalvaza.sdk.mediation;

import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener;

public class TouTiaoFullVideoListener implements TTFullVideoAdListener {

    public final TouTiaoFullVideoAd owner;

    public TouTiaoFullVideoListener(TouTiaoFullVideoAd ad) {
        this.owner = ad;
    }

    @Override
    public void onFullVideoAdShow() {
        owner.onShow();
    }

    @Override
    public void onFullVideoAdClick() {
    }

    @Override
    public void onFullVideoAdClosed() {
        boolean reward = owner.rewarded;
        owner.loaded = false;
        if (owner.listener != null) {
            owner.listener.onClose(reward);
        }
    }

    @Override
    public void onVideoError() {
        owner.onShowError(-1, "\u663e\u793a\u5931\u8d25");
    }

    @Override
    public void onVideoComplete() {
        owner.rewarded = true;
    }

    @Override
    public void onSkippedVideo() {
        owner.rewarded = false;
    }

}

/*
 * Tracks whether a full-screen video played to the end and reports it on close. Completion sets
 * the ad's completed flag and a skip clears it. Closing clears loaded, then passes completed to
 * the listener's onClose.
 */
package com.zalvaza.sdk.pangle;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * 全屏视频事件监听器
 */
public class FullScreenVideoListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public final FullScreenVideoAd fullScreenAd;

    public FullScreenVideoListener(FullScreenVideoAd fullScreenAd) {
        this.fullScreenAd = fullScreenAd;
    }

    @Override
    public void onAdShow() {
        fullScreenAd.onShow();
    }

    @Override
    public void onAdVideoBarClick() {

    }

    @Override
    public void onAdClose() {
        fullScreenAd.loaded = false;
        if (fullScreenAd.listener != null) {
            fullScreenAd.listener.onClose(fullScreenAd.completed);
        }
    }

    @Override
    public void onVideoComplete() {
        fullScreenAd.completed = true;
    }

    @Override
    public void onSkippedVideo() {
        fullScreenAd.completed = false;
    }
}

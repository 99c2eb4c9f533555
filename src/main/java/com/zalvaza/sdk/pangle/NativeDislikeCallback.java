/*
 * When a dislike reason is selected, the native ad's container is emptied and loaded is cleared,
 * which removes the ad from view; cancel and refuse leave it in place.
 */
package com.zalvaza.sdk.pangle;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/**
 * 原生模板广告 dislike 回调
 */
public class NativeDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final NativeExpressAd nativeAd;

    public NativeDislikeCallback(NativeExpressAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void onSelected(int i, String s) {
        nativeAd.container.removeAllViews();
        nativeAd.loaded = false;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRefuse() {

    }
}

/*
 * Handles a dislike choice on a TouTiaoNativeAd by emptying its container and clearing its loaded
 * flag; cancel and refuse leave the ad untouched.
 */
package com.zalvaza.sdk.mediation;

import com.bytedance.msdk.api.TTDislikeCallback;

/**
 * 原生模板广告 dislike 回调
 */
public class DislikeCallback implements TTDislikeCallback {

    public final TouTiaoNativeAd expressAd;

    public DislikeCallback(TouTiaoNativeAd expressAd) {
        this.expressAd = expressAd;
    }

    @Override
    public void onSelected(int i, String s) {
        if (expressAd.container != null) {
            expressAd.container.removeAllViews();
        }
        expressAd.loaded = false;
    }

    @Override
    public void onCancel() {}

    @Override
    public void onRefuse() {}
}

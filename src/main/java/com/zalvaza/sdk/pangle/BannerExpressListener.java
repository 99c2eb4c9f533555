/*
 * Connects a banner express ad's events to its BannerAd. Shows are forwarded, and a render failure
 * becomes a show error. A successful render swaps the rendered view into the banner's container
 * and reports its size.
 */
package com.zalvaza.sdk.pangle;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 横幅广告事件监听器
 */
public class BannerExpressListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final BannerAd bannerAd;

    public BannerExpressListener(BannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    public void onAdClicked(View view, int i) {
    }

    @Override
    public void onAdShow(View view, int i) {
        bannerAd.onShow();
    }

    /**
     * A render failure arrives after onLoaded and is reported as a show failure with the SDK
     * code.
     */
    @Override
    public void onRenderFail(View view, String message, int code) {
        bannerAd.onShowError(code, message);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // Removing existing views first keeps a single banner view in the container whenever a
        // render succeeds. The float sizes are truncated, so 320.5 becomes 320.
        if (bannerAd.container != null) {
            bannerAd.container.removeAllViews();
        }
        if (bannerAd.container != null) {
            bannerAd.container.addView(view);
        }
        if (bannerAd.listener != null) {
            bannerAd.listener.onResize((int) width, (int) height);
        }
    }
}

package com.bytedance.msdk.api.nativeAd;

import android.view.View;

/** Stand-in for the mediation ad SDK (stubs/, not its maker's code): see stubs/java/standin/AdStandIn. */
public interface TTNativeExpressAdListener {
    void onAdShow();

    void onAdClick();

    void onRenderSuccess(View view, float width, float height);

    void onRenderFail(View view, String message, int code);
}

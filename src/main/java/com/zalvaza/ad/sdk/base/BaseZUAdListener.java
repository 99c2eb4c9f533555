package com.zalvaza.ad.sdk.base;

/**
 * Load and show result callbacks, which the wrappers forward to the caller.
 */
public interface BaseZUAdListener {
    void onLoadError(int code, String msg);

    void onLoaded();

    void onShow();

    void onShowError(int code, String msg);
}

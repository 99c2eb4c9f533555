package com.bianxianmao.sdk;

/** Stand-in for the BXM ad SDK (stubs/, not its maker's code): see stubs/java/standin/AdStandIn. */
public interface BDAdvanceButtonListener {
    void onAdShow();

    void onAdClicked();

    void onActivityClosed();

    void onAdFailed();
}

/*
 * On each broadcast, registers the shared WeChat API again with the stored app id. It does nothing
 * while no API has been made.
 */
package com.zalvaza.sdk.wx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * WeChat asks registered apps to register again with this broadcast.
 */
public class WxRefreshReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WxHolder.api != null) {
            WxHolder.api.registerApp(WxHolder.appId);
        }
    }
}

/*
 * Entry activity that passes every intent it receives, first or repeated, to the shared WeChat
 * API, which calls back onReq or onResp; both callbacks close the activity. When there is no API,
 * or the API does not handle the intent, handle closes the activity at once, so it never stays on
 * screen waiting.
 */
package com.zalvaza.third.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zalvaza.sdk.log.SdkLogger;
import com.zalvaza.sdk.wx.WxHolder;

/**
 * WeChat's callback activity: it hands its intent to the WeChat API and closes once the request
 * or answer is handled.
 */
public class ZSEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent rather than the launching
        // one.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (WxHolder.api == null || !WxHolder.api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only the response type and error code are logged, and only while the logger is enabled.
        SdkLogger.getInstance().debug("wx resp type=%d, errCode=%d", resp.getType(), resp.errCode);
        finish();
    }
}

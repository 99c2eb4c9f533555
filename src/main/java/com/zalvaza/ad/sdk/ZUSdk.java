/*
 * Brings up each ad network whose app id AdConfigStore holds, skipping any id that is null or
 * empty. The ids are read at call time, so a call made before the config is stored initialises
 * nothing. Only the ksAdAppId branch also sets KuaishouConfig's ready flag.
 */
package com.zalvaza.ad.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.qq.e.comm.managers.GDTAdSdk;
import com.zalvaza.sdk.config.AdConfigStore;
import com.zalvaza.sdk.kuaishou.KuaishouConfig;
import com.zalvaza.sdk.pangle.PangleAdManager;

/**
 * Initialises each ad network that AdConfigStore holds an app id for.
 */
public class ZUSdk {

    public static void initSdk(Context context, ZUConfig config) {
        if (!TextUtils.isEmpty(AdConfigStore.ttAdAppId)) {
            PangleAdManager.getInstance().init(context, AdConfigStore.ttAdAppId);
        }
        if (!TextUtils.isEmpty(AdConfigStore.mAdAppId)) {
            TTMediationAdSdk.initialize(context, AdConfigStore.mAdAppId);
        }
        if (!TextUtils.isEmpty(AdConfigStore.txAdAppId)) {
            GDTAdSdk.init(context, AdConfigStore.txAdAppId);
        }
        if (!TextUtils.isEmpty(AdConfigStore.ksAdAppId)) {
            KsAdSDK.init(context, AdConfigStore.ksAdAppId);
            KuaishouConfig.getInstance().ready = true;
        }
    }
}

package com.qq.e.comm.managers;

import android.content.Context;

/** Stand-in for the GDT ad SDK (stubs/, not its maker's code): see stubs/java/standin/AdStandIn. */
public class GDTAdSdk {
    public static String appId;

    /**
     * Only records the app id and ignores the context, unlike the real SDK, which initialises
     * itself with it.
     */
    public static void init(Context context, String appId) {
        GDTAdSdk.appId = appId;
    }
}

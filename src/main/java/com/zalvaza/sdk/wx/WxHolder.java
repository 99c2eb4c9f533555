/*
 * Static state shared with the refresh receiver and the entry activity: the WeChat API, its app id
 * and a registration flag.
 */
package com.zalvaza.sdk.wx;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * The WeChat API of the app, made once when the config names wx_app_id.
 */
public class WxHolder {
    public static IWXAPI api;
    public static String appId;
    public static boolean registered;
}

/*
 * Loads a Pangle native template ad sized from the slot. init builds a request for one ad,
 * converting the slot's pixel size to dp. load fetches ads through the shared PangleAdManager and
 * keeps the first. It registers the interaction and dislike listeners, plus a download listener
 * for download-type ads, then starts rendering and calls onLoaded. The view is inserted into the
 * container only when NativeExpressListener receives a successful render.
 */
package com.zalvaza.sdk.pangle;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.natived.ZUNativeAdListener;
import com.zalvaza.lib.util.ZSUtils;
import com.zalvaza.sdk.adapter.NativeAdAdapter;
import com.zalvaza.sdk.model.AdUnion;

import java.util.List;

/**
 * 原生模板广告
 */
public class NativeExpressAd extends NativeAdAdapter {
    public AdSlot adSlot;
    public TTNativeExpressAd expressAd;


    public NativeExpressAd(Activity activity, ZUAdSlot adSlot, ZUNativeAdListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public void init() {
        super.init();
        adSlot = new AdSlot.Builder()
                .setCodeId(slot.adUnitId)
                .setSupportDeepLink(true) // 广告开启深度链接支持
                .setAdCount(1) // 请求广告数量为1
                .setExpressViewAcceptedSize(ZSUtils.px2dp(activity, slot.width), ZSUtils.px2dp(activity, slot.height)) // 设置期望模板化view的size
                .setImageAcceptedSize(640, 320) // 传入期望的图片宽高
                .build();
    }

    @Override
    public void load() {
        PangleAdManager.getInstance().createAdNative(activity).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                onLoadError(code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.isEmpty()) {
                    // A null or empty result is reported as a load error with code -1, and
                    // expressAd is left unchanged.
                    onLoadError(-1, "没有合适的广告");
                    return;
                }
                expressAd = list.get(0);

                // 先注册模板广告事件监听，再进行render
                expressAd.setExpressInteractionListener(new NativeExpressListener(NativeExpressAd.this));
                // 注册广告 dislike 回调
                expressAd.setDislikeCallback(activity, new NativeDislikeCallback(NativeExpressAd.this));

                // 是否是下载类广告
                if (expressAd.getInteractionType() == 4) {
                    // 下载类广告注册下载进度条事件
                    expressAd.setDownloadListener(new NativeDownloadListener(NativeExpressAd.this));
                }

                // 开始渲染
                expressAd.render();


                // onLoaded runs right after render is started, without waiting for the render
                // result; a later render failure only clears loaded, in NativeExpressListener.
                onLoaded();
            }
        });
    }


    @Override
    public AdUnion getAdUnion() {
        return AdUnion.PANGLE;
    }
}

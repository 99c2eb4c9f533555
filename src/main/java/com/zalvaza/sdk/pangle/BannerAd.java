/*
 * Loads a Pangle banner as a template express ad. init builds a request slot for one ad,
 * converting the slot's pixel width and height to dp for the express view size. load gets an ad
 * loader from the shared PangleAdManager, keeps only the first ad returned, wires its listeners,
 * starts rendering and reports onLoaded. onLoaded is called right after render is started; the
 * view reaches the container only when BannerExpressListener receives onRenderSuccess.
 */
package com.zalvaza.sdk.pangle;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.banner.ZUBannerAdListener;
import com.zalvaza.lib.util.ZSUtils;
import com.zalvaza.sdk.adapter.BannerSdkAd;
import com.zalvaza.sdk.model.AdUnion;

import java.util.List;

/**
 * 横幅广告
 */
public class BannerAd extends BannerSdkAd {
    public AdSlot adSlot;
    public TTNativeExpressAd expressAd;

    public BannerAd(Activity activity, ZUAdSlot adSlot, ZUBannerAdListener listener) {
        super(activity, adSlot, listener);
    }

    @Override
    public AdUnion getAdUnion() {
        return AdUnion.PANGLE;
    }

    @Override
    public void init() {
        super.init();
        // The width and height come from the slot in pixels and are converted with ZSUtils.px2dp,
        // because the express view size is given in dp.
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
        PangleAdManager.getInstance().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                onLoadError(code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> templateAdList) {
                // 只展示返回集合中的第一个广告
                if (templateAdList == null || templateAdList.isEmpty()) {
                    // A null or empty list is reported as a load error with code -1, so the caller
                    // still gets a result and index 0 is never read.
                    onLoadError(-1, "没有合适的广告");
                    return;
                }
                expressAd = templateAdList.get(0);
                // The slot's intervals value is multiplied by 1000 before use, so 30 becomes
                // 30000.
                expressAd.setSlideIntervalTime(slot.intervals * 1000);

                // 先注册模板广告事件监听，再进行render
                expressAd.setExpressInteractionListener(new BannerExpressListener(BannerAd.this));
                // 注册广告关闭监听器
                expressAd.setDislikeCallback(activity, new BannerDislikeCallback(BannerAd.this));

                // 是否是下载类广告 , 如果是注册下载类广告各个状态的监听器
                if (expressAd.getInteractionType() == 4) {
                    expressAd.setDownloadListener(new BannerDownloadListener(BannerAd.this));
                }

                // 广告渲染
                expressAd.render();

                // 通知父类，广告已经加载完
                onLoaded();
            }
        });
    }
}

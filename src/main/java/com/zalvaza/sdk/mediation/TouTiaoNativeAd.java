/*
 * Requests one native ad through TTMediationAdSdk and renders it. init runs the base setup and
 * builds a one-ad slot sized from slot.width and slot.height through ZSUtils.dp2px. load waits for
 * the mediation config via configCallback, then asks a fresh TTUnifiedNativeAd for ads. The first
 * ad returned gets an ExpressAdListener, plus a DislikeCallback when it offers dislike, both bound
 * to this object; render runs before onLoaded fires.
 */
package com.zalvaza.sdk.mediation;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.nativeAd.TTNativeAdLoadCallback;
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.natived.ZUNativeAdListener;
import com.zalvaza.lib.util.ZSUtils;
import com.zalvaza.sdk.adapter.NativeAdAdapter;
import com.zalvaza.sdk.model.AdUnion;

import java.util.List;

public class TouTiaoNativeAd extends NativeAdAdapter {

    public TTNativeAd nativeAd;
    public TTSettingConfigCallback configCallback;
    public AdSlot adSlot;

    public TouTiaoNativeAd(Activity activity, ZUAdSlot slot, ZUNativeAdListener listener) {
        super(activity, slot, listener);
    }

    @Override
    public AdUnion getAdUnion() {
        return AdUnion.M;
    }

    @Override
    public void init() {
        super.init();
        configCallback = new TTSettingConfigCallback() {
            @Override
            public void configLoad() {
                load();
            }
        };
        // setAdCount(1) asks for one ad, and the callback keeps only the first even if more
        // arrive.
        adSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setAdCount(1)
                .setImageAdSize(ZSUtils.dp2px(activity, slot.width), ZSUtils.dp2px(activity, slot.height))
                .build();
    }

    @Override
    public void load() {
        //检测配置是否加载成功，只有配置加载成功后，才能进行广告的展示
        if (!TTMediationAdSdk.configLoadSuccess()) {
            //监听配置加载成功事件，加载成功后请求广告
            TTMediationAdSdk.registerConfigCallback(configCallback);
            return;
        }
        // A new manager is built on each load, and nativeAd is only replaced when a non-empty list
        // arrives.
        TTUnifiedNativeAd nativeAdManager = new TTUnifiedNativeAd(activity, slot.adUnitId);
        nativeAdManager.loadAd(adSlot, new TTNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<TTNativeAd> ads) {
                // A null or empty list is treated as a load error with code -1.
                if (ads == null || ads.size() == 0) {
                    onLoadError(-1, "\u6ca1\u6709\u5408\u9002\u7684\u5e7f\u544a");
                    return;
                }
                //获取原生广告数据
                nativeAd = ads.get(0);
                //设定广告交互监听
                nativeAd.setTTNativeAdListener(new ExpressAdListener(TouTiaoNativeAd.this));
                //设定dislike的回调监听
                if (nativeAd.hasDislike()) {
                    nativeAd.setDislikeCallback(activity, new DislikeCallback(TouTiaoNativeAd.this));
                }
                //渲染广告view
                nativeAd.render();
                // onLoaded fires right after render is called, without waiting for any render
                // callback.
                onLoaded();
            }
            @Override
            public void onAdLoadedFial(AdError adError) {
                onLoadError(adError.code, adError.message);
            }
        });
    }

}

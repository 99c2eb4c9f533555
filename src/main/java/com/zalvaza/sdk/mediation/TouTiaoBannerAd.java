/*
 * Loads a banner through TTMediationAdSdk and places it in the base class's container. load waits
 * for the mediation config: if the config is not loaded yet, load registers configCallback, which
 * calls load again once it arrives. On success the banner view replaces the container's children,
 * onLoaded fires, and after layout the listener receives the view's measured size. Later events go
 * through one TouTiaoBannerListener, which init creates and every load reuses.
 */
package com.zalvaza.sdk.mediation;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.banner.TTAdBannerListener;
import com.bytedance.msdk.api.banner.TTAdBannerLoadCallBack;
import com.bytedance.msdk.api.banner.TTBannerViewAd;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.banner.ZUBannerAdListener;
import com.zalvaza.sdk.adapter.BannerSdkAd;
import com.zalvaza.sdk.model.AdUnion;

public class TouTiaoBannerAd extends BannerSdkAd {

    public TTBannerViewAd bannerViewAd;
    public TTSettingConfigCallback configCallback;
    public AdSlot adSlot;
    public TTAdBannerListener bannerListener;

    public TouTiaoBannerAd(Activity activity, ZUAdSlot slot, ZUBannerAdListener listener) {
        super(activity, slot, listener);
    }

    @Override
    public AdUnion getAdUnion() {
        return AdUnion.M;
    }

    @Override
    public void init() {
        super.init();
        // setBannerSize(-2) is the only option on the slot, and the same slot is reused for every
        // request.
        adSlot = new AdSlot.Builder()
                .setBannerSize(-2)
                .build();
        configCallback = new TTSettingConfigCallback() {
            @Override
            public void configLoad() {
                // Reruns the whole load, including the config check, once the config is available.
                load();
            }
        };
        bannerListener = new TouTiaoBannerListener(this);
    }

    @Override
    public void load() {
        //检测配置是否加载成功，只有配置加载成功后，才能进行广告的展示
        if (!TTMediationAdSdk.configLoadSuccess()) {
            //监听配置加载成功事件，加载成功后请求广告
            TTMediationAdSdk.registerConfigCallback(configCallback);
            return;
        }
        // Each load that passes the config check creates a new TTBannerViewAd and replaces the
        // previous reference.
        bannerViewAd = new TTBannerViewAd(activity, slot.adUnitId);
        //设置广告轮播时间
        bannerViewAd.setRefreshTime(slot.intervals);
        bannerViewAd.setAllowShowCloseBtn(true);
        bannerViewAd.setTTAdBannerListener(bannerListener);
        //拉取广告
        bannerViewAd.loadAd(adSlot, new TTAdBannerLoadCallBack() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                onLoadError(adError.code, adError.message);
            }

            @Override
            public void onAdLoaded() {
                //获取广告view
                final View bannerView = bannerViewAd.getBannerView();
                if (container != null) {
                    // Old views are removed first, so only the newest banner stays in the
                    // container.
                    container.removeAllViews();
                }
                //如果有广告加载成功，则将广告添加至父容器，进行显示
                if (container != null) {
                    container.addView(bannerView);
                }
                onLoaded();
                // The size is read in a posted runnable because a view has no measured width or
                // height until it has been laid out; reading them here directly would give 0.
                bannerView.post(new Runnable() {
                    @Override
                    public void run() {
                        int width = bannerView.getWidth();
                        int height = bannerView.getHeight();
                        if (listener != null) {
                            listener.onResize(width, height);
                        }
                    }
                });
            }
        });
    }

}

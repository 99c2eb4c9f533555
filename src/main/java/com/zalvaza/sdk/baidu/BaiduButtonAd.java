/*
 * Wraps a BDAdvanceButtonAd as a native ad. init builds the ad inside the base class's container
 * and sends its show and failure events back to this object. load starts the request and reports
 * success at once. init must run before load, because load uses the buttonAd field that init
 * creates.
 */
package com.zalvaza.sdk.baidu;

import android.app.Activity;

import com.bianxianmao.sdk.BDAdvanceButtonAd;
import com.bianxianmao.sdk.BDAdvanceButtonListener;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.natived.ZUNativeAdListener;
import com.zalvaza.sdk.adapter.NativeAdAdapter;
import com.zalvaza.sdk.model.AdUnion;

public class BaiduButtonAd extends NativeAdAdapter {

    public BDAdvanceButtonAd buttonAd;

    public BaiduButtonAd(Activity activity, ZUAdSlot slot, ZUNativeAdListener listener) {
        super(activity, slot, listener);
    }

    @Override
    public AdUnion getAdUnion() {
        return AdUnion.BXM;
    }

    @Override
    public void init() {
        // The base setup runs first, because the constructor call below reads container.
        super.init();
        buttonAd = new BDAdvanceButtonAd(activity, container, slot.adUnitId);
        buttonAd.setBdAdvanceButtonListener(new BDAdvanceButtonListener() {
            @Override
            public void onAdShow() {
                onShow();
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onActivityClosed() {
            }

            @Override
            public void onAdFailed() {
                // A failure only clears loaded; no error is passed on to the listener here.
                loaded = false;
            }
        });
    }

    @Override
    public void load() {
        buttonAd.loadAd();
        // loaded is set and onLoaded fires as soon as loadAd returns, without waiting for any
        // callback; a later onAdFailed sets loaded back to false.
        loaded = true;
        onLoaded();
    }

}

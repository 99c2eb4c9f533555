/*
 * Banner ad that builds one adapter per configured banner ad item and passes position, visibility
 * and resize changes on to them. The base class runs fillAdList on the UI thread to create the
 * adapters, and its load chain then picks currentAd, which show and hide act on. setLeft and
 * setTop first update the shared slot, then copy it into every adapter's slot and layout margins
 * on the UI thread. Resize events from adapters are relayed to the caller's listener.
 */
package com.zalvaza.ad.sdk.banner;

import android.app.Activity;
import android.view.View;

import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.base.BaseZUAd;
import com.zalvaza.sdk.adapter.BannerSdkAd;
import com.zalvaza.sdk.config.AdConfigStore;
import com.zalvaza.sdk.mediation.TouTiaoBannerAd;
import com.zalvaza.sdk.model.AdItem;
import com.zalvaza.sdk.model.AdType;
import com.zalvaza.sdk.model.AdUnion;
import com.zalvaza.sdk.pangle.BannerAd;

import java.util.ArrayList;

public class ZUBannerAd extends BaseZUAd<BannerSdkAd, ZUBannerAdListener>
        implements ZUBannerAdListener {

    public ZUBannerAd(Activity activity, ZUAdSlot slot, ZUBannerAdListener listener) {
        super(activity, slot, listener);
    }

    @Override
    public void fillAdList() {
        ArrayList<AdItem> adItems = AdConfigStore.getAdItems(
                new AdType[]{AdType.BANNER},
                slot.adUnitId
        );
        unionTypes = AdConfigStore.bannerUnionTypes;

        for (int i = 0; i < adItems.size(); i++) {
            AdItem item = adItems.get(i);
            BannerSdkAd ad = null;

            // Each adapter gets its own clone of the slot, so its ad unit id can differ from the
            // parent's while its position fields start out equal.
            ZUAdSlot newSlot = (ZUAdSlot) slot.clone();
            newSlot.adUnitId = item.adUnitId;
            // Items whose union is neither PANGLE nor M get no adapter, so adapters can end up
            // shorter than adItems.
            if (item.union == AdUnion.PANGLE) {
                ad = new BannerAd(activity, newSlot, this);
            } else if (item.union == AdUnion.M) {
                ad = new TouTiaoBannerAd(activity, newSlot, this);
            }
            if (ad != null) {
                adapters.add(ad);
            }
        }
    }

    public void hide() {
        // Does nothing until a load has set currentAd.
        if (currentAd == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BannerSdkAd ad = currentAd;
                // With zero intervals the shown flag is cleared, so the same ad can be displayed
                // again; otherwise shown stays as it was.
                if (ad.slot.intervals == 0) {
                    ad.shown = false;
                }
                ad.showing = false;
                if (ad.container != null) {
                    // INVISIBLE hides the container but keeps its layout space, unlike GONE.
                    ad.container.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onResize(int width, int height) {
        if (listener != null) {
            listener.onResize(width, height);
        }
    }

    public void setLeft(int left) {
        // The value is written before posting, so the Runnable reads the latest value even when
        // several calls queue up.
        slot.left = left;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (BannerSdkAd ad : adapters) {
                    ad.slot.left = slot.left;
                    // The margin is changed in place on the adapter's existing layout params.
                    ad.layoutParams.leftMargin = ad.slot.left;
                }
            }
        });
    }

    public void setTop(int top) {
        slot.top = top;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (BannerSdkAd ad : adapters) {
                    ad.slot.top = slot.top;
                    ad.layoutParams.topMargin = ad.slot.top;
                }
            }
        });
    }

    public void show() {
        if (currentAd == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                currentAd.show();
            }
        });
    }
}

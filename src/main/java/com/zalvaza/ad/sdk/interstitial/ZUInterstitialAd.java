/*
 * Interstitial ad that builds adapters from both interstitial and fullscreen configured items and
 * shows whichever one the base loader picked. fillAdList maps each item to an adapter by its union
 * and type. The base class drives loading, and close events from adapters are relayed to the
 * caller's listener together with the video-completion flag.
 */
package com.zalvaza.ad.sdk.interstitial;

import android.app.Activity;

import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.base.BaseZUAd;
import com.zalvaza.sdk.adapter.InterstitialSdkAd;
import com.zalvaza.sdk.config.AdConfigStore;
import com.zalvaza.sdk.gdt.GdtInterstitialAd;
import com.zalvaza.sdk.mediation.TouTiaoFullVideoAd;
import com.zalvaza.sdk.mediation.TouTiaoInterstitialAd;
import com.zalvaza.sdk.model.AdItem;
import com.zalvaza.sdk.model.AdType;
import com.zalvaza.sdk.model.AdUnion;
import com.zalvaza.sdk.pangle.FullScreenVideoAd;
import com.zalvaza.sdk.pangle.InterstitialExpressAd;

import java.util.ArrayList;

public class ZUInterstitialAd extends BaseZUAd<InterstitialSdkAd, ZUInterstitialAdListener>
        implements ZUInterstitialAdListener {

    public ZUInterstitialAd(Activity activity, ZUAdSlot slot, ZUInterstitialAdListener listener) {
        super(activity, slot, listener);
    }

    @Override
    public void fillAdList() {
        ArrayList<AdItem> adItems = AdConfigStore.getAdItems(
                new AdType[]{AdType.INTERSTITIAL, AdType.FULLSCREEN},
                slot.adUnitId
        );
        // The interstitial union priority list is used by the base class to choose the preferred
        // union in the first round.
        unionTypes = AdConfigStore.interstitialUnionTypes;

        for (int i = 0; i < adItems.size(); i++) {
            AdItem item = adItems.get(i);

            InterstitialSdkAd ad = null;
            // Each adapter gets its own cloned slot, so it can carry its own ad unit id.
            ZUAdSlot newSlot = (ZUAdSlot) slot.clone();
            newSlot.adUnitId = item.adUnitId;
            // For PANGLE and M, a FULLSCREEN item gets a full-screen video adapter and any other
            // type an interstitial one. GDT uses one adapter for both types, and other unions are
            // skipped.
            if (item.union == AdUnion.PANGLE) {
                if (item.type == AdType.FULLSCREEN) {
                    ad = new FullScreenVideoAd(activity, newSlot, this);
                } else {
                    ad = new InterstitialExpressAd(activity, newSlot, this);
                }
            } else if (item.union == AdUnion.GDT) {
                ad = new GdtInterstitialAd(activity, newSlot, this);
            } else if (item.union == AdUnion.M) {
                if (item.type == AdType.FULLSCREEN) {
                    ad = new TouTiaoFullVideoAd(activity, newSlot, this);
                } else {
                    ad = new TouTiaoInterstitialAd(activity, newSlot, this);
                }
            }
            if (ad != null) {
                adapters.add(ad);
            }
        }
    }

    @Override
    public void onClose(boolean isVideoDone) {
        if (listener != null) {
            // isVideoDone is passed on unchanged.
            listener.onClose(isVideoDone);
        }
    }

    public void show() {
        // Does nothing until a load has set currentAd; the show call itself is posted to the UI
        // thread.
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

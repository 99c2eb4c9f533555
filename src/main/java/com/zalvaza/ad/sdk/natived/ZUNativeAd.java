/*
 * Builds and drives a native ad from a set of per-union adapters. fillAdList asks AdConfigStore
 * for NATIVE and BUTTON items under the slot's unit id. It gives each item a clone of the slot
 * that carries the item's own unit id, and keeps one adapter per supported item in adapters. show
 * and hide act only on currentAd, posting their work to the UI thread, and return at once when it
 * is null. setLeft and setTop write the position into the shared slot, then copy it into every
 * adapter's slot and layout margins on the UI thread.
 */
package com.zalvaza.ad.sdk.natived;

import android.app.Activity;
import android.view.View;

import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.base.BaseZUAd;
import com.zalvaza.sdk.adapter.NativeAdAdapter;
import com.zalvaza.sdk.baidu.BaiduButtonAd;
import com.zalvaza.sdk.config.AdConfigStore;
import com.zalvaza.sdk.mediation.TouTiaoNativeAd;
import com.zalvaza.sdk.model.AdItem;
import com.zalvaza.sdk.model.AdType;
import com.zalvaza.sdk.model.AdUnion;
import com.zalvaza.sdk.pangle.NativeExpressAd;

import java.util.ArrayList;

/**
 * 原生广告
 */
public class ZUNativeAd extends BaseZUAd<NativeAdAdapter, ZUNativeAdListener> implements ZUNativeAdListener {

    public ZUNativeAd(Activity activity, ZUAdSlot slot, ZUNativeAdListener listener) {

        super(activity, slot, listener);
    }


    @Override
    public void fillAdList() {
        // 从默认的广告池中获取广告信息
        ArrayList<AdItem> adItems = AdConfigStore.getAdItems(new AdType[]{AdType.NATIVE, AdType.BUTTON}, slot.adUnitId);
        // unionTypes is replaced on every call with the store's native list.
        unionTypes = AdConfigStore.nativeUnionTypes;
        for (int i = 0; i < adItems.size(); i++) {
            AdItem adItem = adItems.get(i);
            NativeAdAdapter nativeAdAdapter = null;
            // Each adapter gets its own clone, so changing its unit id here, or its left and top
            // later, leaves the shared slot untouched; that is why setLeft and setTop must update
            // both.
            ZUAdSlot adSlot = (ZUAdSlot) slot.clone();
            adSlot.adUnitId = adItem.adUnitId;

            if (adItem.union == AdUnion.PANGLE) { //穿山甲
                nativeAdAdapter = new NativeExpressAd(activity, adSlot, this);
            } else if (adItem.union == AdUnion.BXM) {
                // An item of this union becomes an adapter only when its type is BUTTON; a NATIVE
                // item of the same union is dropped.
                if (adItem.type == AdType.BUTTON) {
                    nativeAdAdapter = new BaiduButtonAd(activity, adSlot, this);
                }
            } else if (adItem.union == AdUnion.M) {
                nativeAdAdapter = new TouTiaoNativeAd(activity, adSlot, this);
            }

            // Items of any other union leave the adapter null and are skipped, so an empty list or
            // one with no supported union adds nothing to adapters.
            if (nativeAdAdapter != null) {
                adapters.add(nativeAdAdapter);
            }
        }
    }

    /**
     * 隐藏原生广告
     */
    public void hide() {
        if (currentAd == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NativeAdAdapter adapter = currentAd;
                adapter.visible = false;
                adapter.shown = false;
                if(adapter.container!=null){
                    // INVISIBLE, not GONE, so the container keeps its space in the layout; a null
                    // container is left alone, though the flags are still cleared.
                    adapter.container.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * 将广告尺寸变化转发给监听器
     *
     * @param width  宽度
     * @param height 高度
     */
    @Override
    public void onResize(int width, int height) {
        if (listener != null) {
            listener.onResize(width, height);
        }
    }

    /**
     * 设置原生广告位置的左边坐标
     *
     * @param left left
     */
    public void setLeft(int left) {
        // Stored at once on the calling thread, while the adapters' margins are changed only on
        // the UI thread; for example, setLeft(40) ends with every adapter having slot.left 40 and
        // leftMargin 40.
        slot.left = left;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every adapter is updated, not only the current one, so whichever is shown later
                // sits at the same spot.
                for (NativeAdAdapter it : adapters) {
                    it.slot.left = slot.left;
                    it.layoutParams.leftMargin = slot.left;

                }
            }
        });
    }
    /**
     * 设置原生广告位置的上面的坐标
     *
     * @param top top
     */

    public void setTop(int top) {
        // Stored on the calling thread. As in setLeft, every adapter takes the value, so a call
        // before any ad is current needs none.
        slot.top = top;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (NativeAdAdapter it : adapters) {
                    it.slot.top = slot.top;
                    it.layoutParams.topMargin = slot.top;
                }

            }
        });
    }

    /**
     * 显示原生广告
     */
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

/*
 * Builds the splash ad, first refreshing the splash config from a JSON string cached in SpStorage.
 * When "splash_data" holds JSON, fillAdList resets AdConfigStore.splashAdItems and copies any app
 * ids into the store. It adds a SPLASH item for each non-empty unit id, then reruns ZUSdk.initSdk
 * with SdkManager's app id and debug flag. It then reads the SPLASH items for the slot's unit id
 * and keeps one adapter for each item of the two handled unions, each on its own slot clone. Close
 * events pass straight to the caller's listener, and show posts the current ad's show to the UI
 * thread.
 */
package com.zalvaza.ad.sdk.splash;

import android.app.Activity;
import android.text.TextUtils;

import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.ZUConfig;
import com.zalvaza.ad.sdk.ZUSdk;
import com.zalvaza.ad.sdk.base.BaseZUAd;
import com.zalvaza.sdk.adapter.SplashAdAdapter;
import com.zalvaza.sdk.config.AdConfigStore;
import com.zalvaza.sdk.init.SdkManager;
import com.zalvaza.sdk.mediation.SplashAd;
import com.zalvaza.sdk.model.AdItem;
import com.zalvaza.sdk.model.AdType;
import com.zalvaza.sdk.model.AdUnion;
import com.zalvaza.sdk.pangle.PangleSplashAd;
import com.zalvaza.sdk.storage.SpStorage;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ZUSplashAd extends BaseZUAd<SplashAdAdapter, ZUSplashAdListener> implements ZUSplashAdListener {

    public ZUSplashAd(Activity activity, ZUAdSlot slot, ZUSplashAdListener listener) {
        super(activity, slot, listener);
    }

    @Override
    public void fillAdList() {

        // 读取缓存的闪屏配置，补充广告信息并初始化广告SDK
        SdkManager sdkManager = SdkManager.getInstance();
        // A missing key yields the empty default, which skips the whole refresh and leaves the
        // store as it was.
        String splashData = (String) SpStorage.getInstance(activity.getApplicationContext()).get("splash_data", "");
        if (!TextUtils.isEmpty(splashData)) {
            // Malformed JSON throws in the constructor, before the clear, so the store stays
            // unchanged; the catch only prints the trace, and initSdk is skipped.
            try {
                JSONObject object = new JSONObject(splashData);
                // The cached unit ids replace those an earlier call added.
                AdConfigStore.splashAdItems.clear();
                // Each key is optional; a missing one keeps the value already in the store.
                if (object.has("bu_app_id")) {
                    AdConfigStore.ttAdAppId = object.getString("bu_app_id");
                }
                if (object.has("m_app_id")) {
                    AdConfigStore.mAdAppId = object.getString("m_app_id");
                }
                if (object.has("bu_splash")) {
                    String unitId = object.getString("bu_splash");
                    // Empty unit ids are skipped.
                    if (!TextUtils.isEmpty(unitId)) {
                        // Items are added in a fixed order: the one from "bu_splash" goes before
                        // the one from "m_splash".
                        AdConfigStore.splashAdItems.add(new AdItem("", AdUnion.PANGLE, AdType.SPLASH, unitId, 0.0));
                    }
                }
                if (object.has("m_splash")) {
                    String unitId = object.getString("m_splash");
                    if (!TextUtils.isEmpty(unitId)) {
                        AdConfigStore.splashAdItems.add(new AdItem("", AdUnion.M, AdType.SPLASH, unitId, 0.0));
                    }
                }
                // Runs only after a successful parse, once the app ids and splash items have been
                // stored.
                ZUSdk.initSdk(sdkManager.app, new ZUConfig.Builder().setAppId(sdkManager.appId).setDebug(sdkManager.debug).build());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // 从默认的广告池中获取广告信息
        ArrayList<AdItem> adItems = AdConfigStore.getAdItems(new AdType[]{AdType.SPLASH}, slot.adUnitId);
        unionTypes = AdConfigStore.splashUnionTypes;
        for (int i = 0; i < adItems.size(); i++) {
            AdItem adItem = adItems.get(i);
            SplashAdAdapter splashAdAdapter = null;
            // A clone per adapter carries the item's unit id and leaves the shared slot unchanged.
            ZUAdSlot adSlot = (ZUAdSlot) slot.clone();
            adSlot.adUnitId = adItem.adUnitId;

            if (adItem.union == AdUnion.PANGLE) { //穿山甲
                splashAdAdapter = new PangleSplashAd(activity, adSlot, this);
            } else if (adItem.union == AdUnion.M) {
                splashAdAdapter = new SplashAd(activity, adSlot, this);
            }

            // Items of any other union give no adapter and are skipped.
            if (splashAdAdapter != null) {
                adapters.add(splashAdAdapter);
            }
        }
    }

    @Override
    public void onClose(boolean forceClose) {
        // forceClose is passed on unchanged; without a listener the event is dropped.
        if (listener != null) {
            listener.onClose(forceClose);
        }
    }

    /**
     * 显示闪屏广告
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

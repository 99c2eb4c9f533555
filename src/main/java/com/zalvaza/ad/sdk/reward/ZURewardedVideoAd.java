/*
 * Builds a rewarded video ad from per-union adapters and relays their close event, adding a
 * completion report. fillAdList takes the REWARDED_VIDEO items for the slot's unit id. It adds one
 * adapter for each item of the four handled unions, each on its own slot clone. The adapters call
 * back into this object, which forwards to the caller's listener. When a close reports the video
 * was watched to the end and a game uuid is set, onClose first sends a stats request and then
 * notifies the listener.
 */
package com.zalvaza.ad.sdk.reward;

import android.app.Activity;
import android.text.TextUtils;

import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.base.BaseZUAd;
import com.zalvaza.sdk.adapter.RewardedVideoAdAdapter;
import com.zalvaza.sdk.config.AdConfigStore;
import com.zalvaza.sdk.gdt.GdtRewardVideoAd;
import com.zalvaza.sdk.http.HttpClient;
import com.zalvaza.sdk.http.HttpRequest;
import com.zalvaza.sdk.init.ReportCallback;
import com.zalvaza.sdk.init.SdkManager;
import com.zalvaza.sdk.kuaishou.KuaishouRewardVideoAd;
import com.zalvaza.sdk.mediation.RewardedAd;
import com.zalvaza.sdk.model.AdItem;
import com.zalvaza.sdk.model.AdType;
import com.zalvaza.sdk.model.AdUnion;
import com.zalvaza.sdk.pangle.PangleRewardedVideoAd;

import java.util.ArrayList;
import java.util.HashMap;

public class ZURewardedVideoAd extends BaseZUAd<RewardedVideoAdAdapter, ZURewardedVideoAdListener> implements ZURewardedVideoAdListener {

    public ZURewardedVideoAd(Activity activity, ZUAdSlot slot, ZURewardedVideoAdListener listener) {

        super(activity, slot, listener);
    }

    @Override
    public void fillAdList() {
        // 从默认的广告池中获取广告信息
        ArrayList<AdItem> adItems = AdConfigStore.getAdItems(new AdType[]{AdType.REWARDED_VIDEO}, slot.adUnitId);
        unionTypes = AdConfigStore.rewardedVideoTypes;
        for (int i = 0; i < adItems.size(); i++) {
            AdItem adItem = adItems.get(i);
            RewardedVideoAdAdapter rewardedVideoAdAdapter = null;
            // A clone per adapter carries the item's unit id, so the shared slot keeps the unit id
            // used for the config lookup.
            ZUAdSlot adSlot = (ZUAdSlot) slot.clone();
            adSlot.adUnitId = adItem.adUnitId;

            if (adItem.union == AdUnion.PANGLE) {
                rewardedVideoAdAdapter = new PangleRewardedVideoAd(activity, adSlot, this);
            } else if (adItem.union == AdUnion.GDT) {
                rewardedVideoAdAdapter = new GdtRewardVideoAd(activity, adSlot, this);
            } else if (adItem.union == AdUnion.KW) {
                rewardedVideoAdAdapter = new KuaishouRewardVideoAd(activity, adSlot, this);
            } else if (adItem.union == AdUnion.M) {
                rewardedVideoAdAdapter = new RewardedAd(activity, adSlot, this);
            }

            // Items of any other union give no adapter and are skipped.
            if (rewardedVideoAdAdapter != null) {
                adapters.add(rewardedVideoAdAdapter);
            }
        }
    }

    @Override
    public void onClose(boolean isComplete) {
        // Only a completed view is reported; a close with isComplete false goes straight to the
        // listener.
        if (isComplete) {
            // 看完激励视频后上报统计
            SdkManager sdkManager = SdkManager.getInstance();
            // A null or empty gameUuid skips the report, but the listener call below still runs.
            if (!TextUtils.isEmpty(sdkManager.gameUuid)) {
                // Headers go out empty; only app, channel and gameUuid are sent as params.
                HashMap<String, String> headers = new HashMap<>();
                HashMap<String, String> params = new HashMap<>();
                params.put("app", sdkManager.appName);
                params.put("channel", sdkManager.channel);
                params.put("gameUuid", sdkManager.gameUuid);
                HttpRequest request = new HttpRequest();
                request.url = "https://stats.example/rv";
                request.headers = headers;
                request.params = params;
                request.method = 0;
                request.retryCount = 3;
                // The request goes out with the app context and up to 3 retries, and a
                // ReportCallback built on the SdkManager receives the reply; the listener is
                // called after execute returns.
                HttpClient.getInstance().execute(sdkManager.app, request, new ReportCallback(sdkManager));
            }
        }
        if (listener != null) {
            listener.onClose(isComplete);
        }
    }

    /**
     * 显示激励视频广告
     */
    public void show() {
        // Returns quietly when no adapter is current; otherwise the current ad's show runs on the
        // UI thread.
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

/*
 * Adapts the KsAdSDK rewarded video to the rewarded-video base. init builds the scene from the
 * numeric ad unit id and a play config that matches the current screen orientation. load asks the
 * SDK load manager for ads, keeps the first one and attaches a KuaishouRewardListener, and show
 * plays it with the saved config. KuaishouConfig's ready flag gates loading, and isReady depends
 * on rewardVideoAd being set by a successful load.
 */
package com.zalvaza.sdk.kuaishou;

import android.app.Activity;
import android.content.res.Configuration;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.reward.ZURewardedVideoAdListener;
import com.zalvaza.sdk.adapter.RewardedVideoAdAdapter;
import com.zalvaza.sdk.model.AdUnion;

import java.util.List;

public class KuaishouRewardVideoAd extends RewardedVideoAdAdapter {

    public KsScene scene;
    public KsVideoPlayConfig playConfig;
    public KsRewardVideoAd rewardVideoAd;

    public KuaishouRewardVideoAd(Activity activity, ZUAdSlot slot, ZURewardedVideoAdListener listener) {
        super(activity, slot, listener);
    }

    @Override
    public AdUnion getAdUnion() {
        return AdUnion.KW;
    }

    @Override
    public void init() {
        // Long.parseLong throws NumberFormatException during init when adUnitId is not a decimal
        // number: "12345" parses, "abc" does not.
        scene = new KsScene.Builder(Long.parseLong(slot.adUnitId)).build();
        boolean showLandscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // 按当前屏幕方向设置横竖屏播放
        playConfig = new KsVideoPlayConfig.Builder()
                .showLandscape(showLandscape)
                .build();
    }

    @Override
    public boolean isReady() {
        return rewardVideoAd != null && rewardVideoAd.isAdEnable();
    }

    @Override
    public void load() {
        // Clearing the previous ad first keeps isReady false until this request succeeds,
        // including when it fails.
        rewardVideoAd = null;
        // The load manager is only requested when KuaishouConfig reports ready; a false flag or a
        // null manager both end in a load error with code -1.
        KsLoadManager loadManager = KuaishouConfig.getInstance().ready ? KsAdSDK.getLoadManager() : null;
        if (loadManager == null) {
            onLoadError(-1, "快手SDK未初始化");
            return;
        }
        loadManager.loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                onLoadError(code, msg);
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                if (list != null && !list.isEmpty()) {
                    // Only the first ad in the list is used; any others are ignored.
                    rewardVideoAd = list.get(0);
                    rewardVideoAd.setRewardAdInteractionListener(new KuaishouRewardListener(KuaishouRewardVideoAd.this));
                    onLoaded();
                } else {
                    onLoadError(-1, "\u6ca1\u6709\u5408\u9002\u7684\u5e7f\u544a");
                }
            }
        });
    }

    @Override
    public void show() {
        // Requires isReady to be true, because rewardVideoAd stays null until a load succeeds.
        rewardVideoAd.showRewardVideoAd(activity, playConfig);
    }

}

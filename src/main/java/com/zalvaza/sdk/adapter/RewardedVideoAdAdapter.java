/*
 * Rewarded video base that only fixes the ad type and adds no container; startLoad clears
 * rewarded, so a reward never carries into the next ad.
 */
package com.zalvaza.sdk.adapter;

import android.app.Activity;

import com.zalvaza.ad.sdk.ZUAdSlot;
import com.zalvaza.ad.sdk.reward.ZURewardedVideoAdListener;
import com.zalvaza.sdk.model.AdType;

/**
 * A rewarded video, shown by the network itself; rewarded is set when the network grants the
 * reward.
 */
public abstract class RewardedVideoAdAdapter extends SdkAd<ZURewardedVideoAdListener> {

    public RewardedVideoAdAdapter(Activity activity, ZUAdSlot slot, ZURewardedVideoAdListener listener) {
        super(activity, slot, listener);
    }

    @Override
    public AdType getAdType() {
        return AdType.REWARDED_VIDEO;
    }
}

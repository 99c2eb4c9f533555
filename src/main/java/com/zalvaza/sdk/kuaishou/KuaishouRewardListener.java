/*
 * Forwards KsRewardVideoAd interaction events to the owning KuaishouRewardVideoAd. Play start
 * becomes onShow, a play error becomes onShowError, and reward verification sets rewarded. Page
 * dismissal clears loaded and reports the close together with the rewarded flag.
 */
package com.zalvaza.sdk.kuaishou;

import com.kwad.sdk.api.KsRewardVideoAd;

public class KuaishouRewardListener implements KsRewardVideoAd.RewardAdInteractionListener {

    public final KuaishouRewardVideoAd owner;

    public KuaishouRewardListener(KuaishouRewardVideoAd ad) {
        this.owner = ad;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onPageDismiss() {
        boolean reward = owner.rewarded;
        owner.loaded = false;
        if (owner.listener != null) {
            owner.listener.onClose(reward);
        }
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        // The extra code is passed as the message text.
        owner.onShowError(code, String.valueOf(extra));
    }

    @Override
    public void onVideoPlayEnd() {
    }

    @Override
    public void onVideoPlayStart() {
        owner.onShow();
    }

    @Override
    public void onRewardVerify() {
        owner.rewarded = true;
    }

}

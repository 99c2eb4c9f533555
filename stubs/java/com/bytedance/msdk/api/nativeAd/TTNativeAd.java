package com.bytedance.msdk.api.nativeAd;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTDislikeCallback;

import standin.AdStandIn;

/** Stand-in for the mediation ad SDK (stubs/, not its maker's code): see stubs/java/standin/AdStandIn. */
public class TTNativeAd {
    private final Activity activity;
    private final AdSlot slot;
    private TTNativeExpressAdListener listener;
    private TTDislikeCallback dislikeCallback;

    public TTNativeAd(Activity activity, AdSlot slot) {
        this.activity = activity;
        this.slot = slot;
    }

    public void setTTNativeAdListener(TTNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public boolean hasDislike() {
        return true;
    }

    public void setDislikeCallback(Activity activity, TTDislikeCallback callback) {
        this.dislikeCallback = callback;
    }

    /**
     * Renders a green view of the slot's image size; a long press on it is the user's dislike.
     */
    public void render() {
        float density = activity.getResources().getDisplayMetrics().density;
        float width = slot.imageWidth / density;
        float height = slot.imageHeight / density;
        AdStandIn.post(() -> {
            View view = AdStandIn.view(activity, width, height, 0xFF43A047, shown -> listener.onAdShow());
            // A long press here stands for the SDK's dislike dialog and always picks the fixed
            // reason at position 0.
            view.setOnLongClickListener(v -> {
                dislikeCallback.onSelected(0, "不感兴趣");
                return true;
            });
            listener.onRenderSuccess(view, width, height);
        });
    }
}

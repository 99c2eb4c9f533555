package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import standin.AdStandIn;

/** Stand-in for Pangle's ad SDK (stubs/, not Pangle's code): see stubs/java/standin/AdStandIn. */
public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    /** Opens a landing page; 4 would be a download ad. */
    public static final int INTERACTION_TYPE = 2;

    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private View view;

    public TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    /**
     * Empty here, so carousel ads never slide; the SDK rotates them at this interval.
     */
    public void setSlideIntervalTime(int intervalMillis) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    /**
     * Always 2 here; the SDK returns each ad's own interaction type.
     */
    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    /**
     * Ignored here; the SDK reports download progress of download ads to it.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * Renders a blue view of the accepted size; a long press on it is the user's dislike.
     */
    public void render() {
        AdStandIn.post(() -> {
            view = AdStandIn.view(context, slot.expressWidth, slot.expressHeight, 0xFF1E88E5,
                    shown -> listener.onAdShow(shown, INTERACTION_TYPE));
            view.setOnLongClickListener(v -> {
                dislikeCallback.onSelected(0, "不感兴趣");
                return true;
            });
            listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        AdStandIn.post(() -> {
            listener.onAdShow(view, INTERACTION_TYPE);
            ((AdInteractionListener) listener).onAdDismiss();
        });
    }
}

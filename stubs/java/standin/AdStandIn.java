package standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.function.Consumer;

/**
 * Shared plumbing of the ad-network stand-ins in stubs/ (not any network's code): answers on the
 * main looper, the check that fails a load, and the plain solid-colour view that a rendered ad is.
 */
public final class AdStandIn {
    public static final int ERROR = 40000;

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    /**
     * Why a load fails: the network got no app id, or the unit id is empty; null when it loads.
     */
    public static String error(String appId, String unitId) {
        if (appId == null || appId.isEmpty()) {
            return "SDK not initialised";
        }
        if (unitId == null || unitId.isEmpty()) {
            return "empty unit id";
        }
        return null;
    }

    /**
     * A solid view of the given size in dp (MATCH_PARENT and WRAP_CONTENT pass as they are); onShown
     * runs before it is first drawn on screen.
     */
    public static View view(Context context, float widthDp, float heightDp, int color, final Consumer<View> onShown) {
        float density = context.getResources().getDisplayMetrics().density;
        final View view = new View(context);
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (view.isShown()) {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    onShown.accept(view);
                }
                return true;
            }
        });
        view.setBackgroundColor(color);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                widthDp < 0 ? (int) widthDp : (int) (widthDp * density),
                heightDp < 0 ? (int) heightDp : (int) (heightDp * density)));
        return view;
    }
}

/*
 * Static entry points for event tracking, most of them handing the call straight to the
 * EventManager singleton. onPause and onResume act only after EventManager is initialized. Each
 * calls TurboAgent and the PageTracker lifecycle only when that tracker's flags say it is
 * initialized, logging an error when it is enabled but not initialized. onResume also records a
 * new current page and asks the page reporter to update. weekStayEvent calls TurboAgent directly
 * once ready and otherwise queues a JSON event in EventManager.pendingEvents.
 */
package com.zalvaza.dmp.sdk;

import android.app.Activity;
import android.content.Context;

import com.kwai.monitor.log.TurboAgent;
import com.zalvaza.sdk.channel.LifecycleFlags;
import com.zalvaza.sdk.channel.TurboFlags;
import com.zalvaza.sdk.event.EventManager;
import com.zalvaza.sdk.log.SdkLogger;
import com.zalvaza.sdk.page.PageLifecycle;
import com.zalvaza.sdk.page.PageReporter;
import com.zalvaza.sdk.page.PageTracker;

import org.json.JSONException;
import org.json.JSONObject;

public class ZDSdk {

    /**
     * 初始化SDK
     *
     * @param context   上下文
     * @param config    Init params
     */
    public static void initSdk(Context context, ZDConfig config) {
        // Until EventManager reports initialized, onPause and onResume do nothing and
        // weekStayEvent queues its event.
        EventManager.getInstance().init(context, config);
    }

    /**
     * 暂停页面
     *
     * @param activity 传入需要暂停的Activity
     */
    public static void onPause(Activity activity) {
        // Pauses before initialization are dropped, not queued.
        if (EventManager.getInstance().initialized) {
            // initialized is checked before enabled: an enabled tracker that is not initialized
            // logs "SDK init error", and a disabled one is skipped silently.
            if (TurboFlags.initialized) {
                TurboAgent.onPagePause(activity);
            } else if (TurboFlags.enabled) {
                SdkLogger.getInstance().error("SDK init error");
            }
            if (LifecycleFlags.initialized) {
                // If the activity or the lifecycle is null, the pause is skipped with no log.
                if (activity != null && PageTracker.lifecycle != null) {
                    PageTracker.lifecycle.onActivityPaused(null);
                }
            } else if (LifecycleFlags.enabled) {
                SdkLogger.getInstance().error("SDK init error");
            }
        }
    }

    /**
     * 复苏页面
     *
     * @param activity 当前对应的activity
     */
    public static void onResume(Activity activity) {
        if (EventManager.getInstance().initialized) {
            if (TurboFlags.initialized) {
                TurboAgent.onPageResume(activity);
            } else if (TurboFlags.enabled) {
                SdkLogger.getInstance().error("SDK init error");
            }
            if (LifecycleFlags.initialized) {
                if (activity != null) {
                    if (PageTracker.lifecycle != null) {
                        // 记录当前页面，之前未暂停过的页面标记为新页面
                        PageLifecycle.currentPage = PageLifecycle.createPage(activity.getClass().getName(), "", System.currentTimeMillis(), PageLifecycle.lastPage);
                        // remove returns true when this activity's hashCode was held in
                        // pausedPages, giving newPage 0 and taking the entry out; otherwise
                        // newPage is 1. So a second resume with no new entry added in between
                        // counts as a new page.
                        PageLifecycle.currentPage.newPage = !PageLifecycle.pausedPages.remove(activity.hashCode()) ? 1 : 0;
                        PageReporter reporter = PageTracker.lifecycle.reporter;
                        // The page is recorded either way; the reporter is updated only when it
                        // exists and tracking is enabled.
                        if (reporter != null && PageLifecycle.trackEnabled) {
                            reporter.update(true);
                        }
                    }
                }
            } else if (LifecycleFlags.enabled) {
                SdkLogger.getInstance().error("SDK init error");
            }
        }
    }

    /**
     * 支付
     *
     * @param orderId   订单号
     * @param productId 商品Id
     * @param currency  货币单位
     * @param amount    支付金额
     * @param payType   支付方式
     * @param payChannel 支付渠道
     * @param result    是否成功
     * @param status    状态
     */
    public static void payEvent(String orderId, String productId, String currency, int amount, String payType, String payChannel, boolean result, int status) {
        // Sends isTest as false.
        payEvent(orderId, productId, currency, amount, payType, payChannel, result, status, false);
    }

    /**
     * 支付
     *
     * @param orderId 订单号
     * @param productId 商品Id
     * @param currency 货币单位
     * @param amount 支付金额
     * @param payType 支付方式
     * @param payChannel 支付渠道
     * @param result 是否成功
     * @param status 状态
     * @param isTest 是否是测试支付
     */
    public static void payEvent(String orderId, String productId, String currency, int amount, String payType, String payChannel, boolean result, int status, boolean isTest) {
        EventManager.getInstance().payEvent(orderId, productId, currency, amount, payType, payChannel, result, status, isTest);
    }

    /**
     * 登录事件
     */
    public static void loginEvent(String loginType, String result, boolean isTest) {
        EventManager.getInstance().loginEvent(loginType, result, isTest);
    }

    /**
     * 注册事件
     */
    public static void registerEvent(String registerType, String result, boolean isTest) {
        EventManager.getInstance().registerEvent(registerType, result, isTest);
    }

    /**
     * 次留事件（统计用户次留）
     */
    public static void nextDayStayEvent() {
        EventManager.getInstance().nextDayStayEvent();
    }

    /**
     * 周留事件（统计用户周留）
     * <p>
     * SDK未初始化完成时，事件先缓存，初始化后再上报
     * </p>
     */
    public static void weekStayEvent() {
        EventManager eventManager = EventManager.getInstance();
        // Unlike pauses and resumes, a call before initialization is not dropped; it is queued as
        // a JSON object whose type is weekStayEvent.
        if (eventManager.initialized) {
            SdkLogger.getInstance().debug("weekStayEvent");
            // After initialization the event reaches TurboAgent only; when that tracker is not
            // initialized the event is lost, with an error logged only if it is enabled.
            if (TurboFlags.initialized) {
                TurboAgent.onWeekStay();
            } else if (TurboFlags.enabled) {
                SdkLogger.getInstance().error("SDK init error");
            }
        } else {
            SdkLogger.getInstance().debug("SDK is init, weekStayEvent after run");
            JSONObject object = new JSONObject();
            try {
                object.put("type", "weekStayEvent");
                eventManager.pendingEvents.add(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 自定义事件统计
     *
     * @param eventType 事件key
     * @param eventCustom 事件扩展
     */
    public static void customEvent(String eventType, JSONObject eventCustom) {
        // Like the pay, login and register events, this is not gated here on the initialized flag;
        // EventManager gets it directly.
        EventManager.getInstance().customEvent(eventType, eventCustom);
    }


}

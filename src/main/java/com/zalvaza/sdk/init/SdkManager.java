/*
 * Drives SDK startup: init stores the app settings and fetches the ad config. Parsing that config
 * fills static stores, may set up Bugly, WeChat and login, and then the ad SDK is started.
 * Third-party SDKs start only after two gates are both passed, in either order: the config has
 * loaded and the host has called start(). SdkLoadResult, AppLoadResult and GameLoadResult
 * listeners run at once if their stage is done; otherwise they are queued, then run and cleared
 * when it completes. Failed config loads and logins retry on a shared timer and report errors to
 * an event endpoint.
 */
package com.zalvaza.sdk.init;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvaza.ad.sdk.ZUConfig;
import com.zalvaza.ad.sdk.ZUSdk;
import com.zalvaza.dmp.sdk.ZDConfig;
import com.zalvaza.dmp.sdk.ZDSdk;
import com.zalvaza.lib.util.ZSUtils;
import com.zalvaza.sas.sdk.ZTConfig;
import com.zalvaza.sas.sdk.ZTSdk;
import com.zalvaza.sdk.model.AdItem;
import com.zalvaza.sdk.model.AdType;
import com.zalvaza.sdk.model.AdUnion;
import com.zalvaza.sdk.config.AdConfigStore;
import com.zalvaza.sdk.holder.ActivityHolder;
import com.zalvaza.sdk.http.HttpCallback;
import com.zalvaza.sdk.http.HttpClient;
import com.zalvaza.sdk.http.HttpRequest;
import com.zalvaza.sdk.impl.ActivityImpl;
import com.zalvaza.sdk.listener.AppLoadResult;
import com.zalvaza.sdk.listener.GameLoadResult;
import com.zalvaza.sdk.listener.SdkLoadResult;
import com.zalvaza.sdk.log.SdkLogger;
import com.zalvaza.sdk.report.ReportConfig;
import com.zalvaza.sdk.storage.SpStorage;
import com.zalvaza.sdk.td.TdConfig;
import com.zalvaza.sdk.wx.WxHolder;
import com.zalvaza.sdk.wx.WxRefreshReceiver;
import com.zalvaza.third.bugly.BuglyAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkManager {

  /**
   * Created lazily on the first getInstance call.
   */
  public static SdkManager instance;

  /**
   * Synchronized so that concurrent first calls share one instance.
   */
  public static synchronized SdkManager getInstance() {
    if (instance == null) {
      instance = new SdkManager();
    }
    return instance;
  }

  public Application app;
  public String appId;
  public String channel;
  public boolean debug;

  /**
   * Set only after a config response has been handled and the ad SDK started. Once true,
   * loadAdConfig and later config responses do nothing.
   */
  public boolean initialized;
  /**
   * Guarded by this. Drained once, when initialized becomes true.
   */
  public final ArrayList<SdkLoadResult> sdkLoadResults = new ArrayList<>();

  /**
   * Becomes true after initThirdPartySdk runs, after which app listeners fire immediately.
   */
  public boolean appInitDone = false;
  /**
   * Filled from zs_app_name in the config, and sent in the login body and in every event report.
   */
  public String appName;
  public final ArrayList<AppLoadResult> appLoadResults = new ArrayList<>();

  /**
   * True after a login response yields a non-empty gameUuid that has been stored.
   */
  public boolean gameInitDone = false;
  /**
   * Cached in SpStorage under game_uuid. When present, login sends it instead of device
   * identifiers.
   */
  public String gameUuid;
  public final ArrayList<GameLoadResult> gameLoadResults = new ArrayList<>();
  /**
   * Set by start(). Together with initialized, it decides when initThirdPartySdk runs.
   */
  public boolean started;

  /**
   * Keeps the app's settings, starts tracking activities, asks for the OAID and loads the config.
   * The caller then calls start() when it likes.
   */
  public void init(Application app, String appId, String channel, boolean debug) {
    this.app = app;
    this.appId = appId;
    this.channel = channel;
    this.debug = debug;
    // Logging follows the debug flag.
    SdkLogger.getInstance().enabled = debug;
    // Must be assigned before the lifecycle listener is registered, because that listener casts
    // this holder to ActivityImpl on each resume.
    ActivityHolder.holder = new ActivityImpl();
    app.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
    // The OAID arrives through OaidListener. Login uses whatever ZSUtils.oaid holds at the moment
    // it runs.
    MdidSdkHelper.InitSdk(app, true, new OaidListener(this));
    // First attempt, count 0. Failures retry through scheduleRetry.
    loadAdConfig(0);
  }

  /**
   * Called under the lock from start() or from the config callback, whichever happens second. Each
   * of them checks the other's flag, so this runs once per manager.
   */
  public final void initThirdPartySdk() {
    ZTSdk.initSdk(app, new ZTConfig.Builder()
        .setAppId("")
        .setDebug(debug)
        .setChannel(channel)
        .build());
    // reportConfig comes from app_config in parseAdConfig. A value of 0 enables ZDSdk; if parsing
    // failed, the earlier value stays in effect.
    if (ReportConfig.reportConfig == 0) {
      ZDSdk.initSdk(app, new ZDConfig.Builder()
          .setAppId(appId)
          .setChannel(channel)
          .setDebug(debug)
          .build());
    }
    // Runs after both SDK inits so that app listeners see them started.
    notifyAppLoaded();
  }

  /**
   * Listeners run in registration order while the lock is held. The queue is then emptied and the
   * flag set, so later registrations run immediately.
   */
  public void notifyAppLoaded() {
    synchronized (this) {
      for (AppLoadResult result : appLoadResults) {
        result.onInit();
      }
      appLoadResults.clear();
      appInitDone = true;
    }
  }

  /**
   * Called from the login success callback once gameUuid has been stored.
   */
  public void notifyGameLoaded() {
    synchronized (this) {
      for (GameLoadResult result : gameLoadResults) {
        result.onInit();
      }
      gameLoadResults.clear();
      gameInitDone = true;
    }
  }

  /**
   * Only the first call has any effect.
   */
  public void start() {
    synchronized (this) {
      if (started) {
        return;
      }

      if (initialized) {
        initThirdPartySdk();
      }
      started = true;
    }
  }

  /**
   * Null listeners are ignored. The flag is checked and the listener added under the same lock the
   * config callback holds while draining, so a listener is either queued before the drain or
   * completed at once.
   */
  public void addSdkLoadResult(SdkLoadResult result) {
    synchronized (this) {
      if (result != null) {
        if (initialized) {
          result.complete();
        } else {
          sdkLoadResults.add(result);
        }
      }
    }
  }

  /**
   * Same pattern as addSdkLoadResult, keyed on appInitDone.
   */
  public void addAppLoadResult(AppLoadResult result) {
    synchronized (this) {
      if (result != null) {
        if (appInitDone) {
          result.onInit();
        } else {
          appLoadResults.add(result);
        }
      }
    }
  }

  /**
   * Same pattern, keyed on gameInitDone.
   */
  public void addGameLoadResult(GameLoadResult result) {
    synchronized (this) {
      if (result != null) {
        if (gameInitDone) {
          result.onInit();
        } else {
          gameLoadResults.add(result);
        }
      }
    }
  }

  /**
   * Obtains a gameUuid from the stats server. With a stored uuid it sends only that uuid.
   * Otherwise it sends every available device identifier with its MD5, or a generated client uuid
   * when none is available. The body always carries appName, os 0 and channel.
   */
  public final void login(int retryCount) {
    gameUuid = (String) SpStorage.getInstance(app).get("game_uuid", "");
    HashMap<String, String> body = new HashMap<>();

    if (TextUtils.isEmpty(gameUuid)) {
      String oaid = ZSUtils.oaid;
      String imei = ZSUtils.getIMEI(app);
      String androidId = Settings.System.getString(app.getContentResolver(), "android_id");
      // This particular Android ID is discarded and treated as absent.
      if ("9774d56d682e549c".equals(androidId)) {
        androidId = null;
      }
      String mac = ZSUtils.getMac(app);

      if (TextUtils.isEmpty(oaid)
          && TextUtils.isEmpty(imei)
          && TextUtils.isEmpty(androidId)
          && TextUtils.isEmpty(mac)) {
        // Fallback used only when all four identifiers are empty.
        body.put("clientUuid", ZSUtils.generateUuid(app));
      } else {
        if (!TextUtils.isEmpty(oaid)) {
          body.put("oaid", oaid);
          body.put("oaid_md5", ZSUtils.MD5(oaid));
        }

        if (!TextUtils.isEmpty(imei)) {
          body.put("imei", imei);
          body.put("imei_md5", ZSUtils.MD5(imei));
        }

        if (!TextUtils.isEmpty(androidId)) {
          body.put("android_id", androidId);
          body.put("android_id_md5", ZSUtils.MD5(androidId));
        }

        if (!TextUtils.isEmpty(mac)) {
          body.put("mac", mac);
          body.put("mac_md5", ZSUtils.MD5(mac));
          // A second MAC hash is taken with the colons removed, e.g. aa:bb:cc is hashed as aabbcc.
          body.put("mac1_md5", ZSUtils.MD5(mac.replace(":", "")));
        }
      }
    } else {
      body.put("gameUuid", gameUuid);
    }

    body.put("app", appName);
    body.put("os", "0");
    body.put("channel", channel);

    HashMap<String, String> params = new HashMap<>();

    HttpRequest request = new HttpRequest();
    request.url = "https://stats.example/rl";
    request.params = params;
    request.body = body;
    request.method = 0;
    request.timeout = 3;

    // The callback captures request and retryCount for error reports and for the next retry.
    HttpClient.getInstance().execute(app, request, new HttpCallback() {
      @Override
      public void onReportSuccess(Object data) {
        JSONObject jsonObject = null;
        try {
          // A body that is not valid JSON, or that lacks code, is dropped silently, with no error
          // report and no retry.
          jsonObject = new JSONObject((String) data);
        } catch (JSONException e) {
          e.printStackTrace();
        }

        if (jsonObject == null) {
          return;
        }

        if (!jsonObject.has("code")) {
          return;
        }

        // For this endpoint, code 1 means success. A code that fails to parse stays 0 and is
        // reported as an error.
        int errCode = 0;
        try {
          errCode = jsonObject.getInt("code");
        } catch (JSONException e) {
          e.printStackTrace();
        }

        if (errCode != 1) {
          String errMsg = "";
          try {
            errMsg = jsonObject.getString("msg");
          } catch (JSONException e) {
            e.printStackTrace();
          }
          reportError(SdkManager.this, "SDK LOGIN ERROR", request.url, request.body, errCode, errMsg);
          return;
        }

        JSONObject dataJs = null;
        if (jsonObject.has("data")) {
          try {
            dataJs = jsonObject.getJSONObject("data");
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }

        if (dataJs == null) {
          reportError(SdkManager.this, "SDK LOGIN ERROR", request.url, request.body, errCode, "返回数据为空");
          return;
        }

        // If data has no gameUuid, the value read at the start stays. A stored uuid is therefore
        // kept, while a fresh login is left empty and reported below.
        if (dataJs.has("gameUuid")) {
          try {
            gameUuid = dataJs.getString("gameUuid");
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }

        if (TextUtils.isEmpty(gameUuid)) {
          reportError(SdkManager.this, "SDK LOGIN ERROR", request.url, request.body, errCode, "gameUUID is empty");
          return;
        }

        // Persisted so that later logins send gameUuid instead of device data.
        SpStorage.getInstance(app).put("game_uuid", gameUuid);
        notifyGameLoaded();
      }

      @Override
      public void onReportFailure(int errCode, String errMsg) {
        // count is the number of failed attempts so far: retryCount 0 gives count 1 and a retry
        // after 1000 ms. Only the third to fifth failures are reported, and a retry is scheduled
        // whatever the count.
        int count = retryCount + 1;
        if (count >= 3 && count <= 5) {
          reportError(SdkManager.this, "SDK LOGIN ERROR", request.url, request.body, errCode, errMsg + ",重试次数:" + count);
        }
        scheduleRetry(SdkManager.this, RetryTask.TYPE_GAME_LOAD, count);
      }
    });
  }

  /**
   * Applies a config response to static stores: third-party app ids, report settings, optional
   * Bugly and WeChat setup, the app name with login, the ad list sorted by eCPM, the rewarded
   * video order, report flags and a splash cache. On bad JSON, a missing code or a code other than
   * 200 it returns without changes, yet the caller still marks the SDK initialized.
   */
  public static void parseAdConfig(SdkManager manager, String data) {
    JSONObject jsonObject = null;
    try {
      jsonObject = new JSONObject(data);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    if (jsonObject == null) {
      return;
    }

    if (!jsonObject.has("code")) {
      return;
    }

    int errCode = 0;
    try {
      errCode = jsonObject.getInt("code");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // For this endpoint, 200 means success.
    if (errCode != 200) {
      SdkLogger.getInstance().error("sdk init error，errCode=%d", errCode);
      return;
    }

    JSONObject dataJs = null;
    try {
      dataJs = jsonObject.getJSONObject("data");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    if (dataJs == null) {
      return;
    }

    // One try covers the whole app_info block. A missing app_info or param, or a bad value in an
    // unwrapped getString, skips every later field in the block, including the login.
    try {
      JSONObject appInfo = dataJs.getJSONObject("app_info");
      JSONObject param = appInfo.getJSONObject("param");

      // Each inner try lets one bad id be skipped without losing the rest.
      if (param.has("tt_ad_app_id")) {
        try {
          AdConfigStore.ttAdAppId = param.getString("tt_ad_app_id");
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      if (param.has("m_ad_app_id")) {
        try {
          AdConfigStore.mAdAppId = param.getString("m_ad_app_id");
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      if (param.has("tx_ad_app_id")) {
        try {
          AdConfigStore.txAdAppId = param.getString("tx_ad_app_id");
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      if (param.has("ks_ad_app_id")) {
        try {
          AdConfigStore.ksAdAppId = param.getString("ks_ad_app_id");
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      if (param.has("td_app_id")) {
        try {
          TdConfig.tdAppId = param.getString("td_app_id");
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      if (param.has("ocean_engine_id")) {
        ReportConfig.oceanEngineId = param.getString("ocean_engine_id");
      }

      if (param.has("turbo_app_id")) {
        ReportConfig.turboAppId = param.getString("turbo_app_id");

        if (param.has("turbo_app_name")) {
          ReportConfig.turboAppName = param.getString("turbo_app_name");
        }
      }

      if (param.has("gdt_action_set_id")) {
        ReportConfig.gdtActionSetId = param.getString("gdt_action_set_id");

        if (param.has("gdt_secret_key")) {
          ReportConfig.gdtSecretKey = param.getString("gdt_secret_key");
        }
      }

      if (param.has("bugly_app_id")) {
        String buglyAppId = param.getString("bugly_app_id");
        String appVersion = "";

        try {
          appVersion = manager.app.getPackageManager().getPackageInfo(manager.app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
          e.printStackTrace();
        }

        // The Bugly version is versionName plus the ROM version, e.g. 1.4 and R give 1.4.R, or .R
        // alone if the package lookup failed.
        appVersion += ("." + ZSUtils.getRomVersion(manager.app));
        BuglyAgent.init(manager.app, buglyAppId, manager.channel, appVersion, manager.debug);
      }

      if (param.has("wx_app_id")) {
        String wxAppId = param.getString("wx_app_id");
        Context context = manager.app;
        // WxHolder.registered keeps the API and the refresh receiver from being set up more than
        // once in the process.
        if (!TextUtils.isEmpty(wxAppId) && !WxHolder.registered) {
          WxHolder.api = WXAPIFactory.createWXAPI(context, wxAppId, true);
          WxHolder.appId = wxAppId;
          WxHolder.api.registerApp(wxAppId);
          context.registerReceiver(new WxRefreshReceiver(),
              new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
          WxHolder.registered = true;
        }
      }

      // Login starts only when the config names the app, so appName is set before the login body
      // reads it.
      if (param.has("zs_app_name")) {
        manager.appName = param.getString("zs_app_name");
        manager.login(0);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // Cleared before parsing, so a failed parse leaves the list empty or partial rather than
    // stale.
    AdConfigStore.adItems.clear();
    try {
      JSONArray jsonArray = dataJs.getJSONArray("ad_id_list");
      for (int index = 0; index < jsonArray.length(); index++) {
        JSONObject object = jsonArray.getJSONObject(index);
        // Entries missing union, type or unit id are skipped. ad_id defaults to empty and ecpm to
        // 0.
        if (object.has("ad_union") && !object.isNull("ad_union")
            && object.has("ad_type") && !object.isNull("ad_type")
            && object.has("ad_unit_id") && !object.isNull("ad_unit_id")) {
          String adId = "";
          if (object.has("ad_id") && !object.isNull("ad_id")) {
            adId = object.getString("ad_id");
          }

          double ecpm = 0;
          if (object.has("ecpm") && !object.isNull("ecpm")) {
            ecpm = object.getDouble("ecpm");
          }

          AdItem item = new AdItem(adId, AdUnion.getType(object.getInt("ad_union")),
              AdType.getType(object.getInt("ad_type")), object.getString("ad_unit_id"), ecpm);
          AdConfigStore.adItems.add(item);
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // Highest eCPM first. Items with equal eCPM keep their list order, because Collections.sort is
    // stable.
    Collections.sort(AdConfigStore.adItems, new AdPriorityComparator(manager));

    if (AdConfigStore.adItems.size() == 0) {
      // Reported only. Initialization continues with no ad items.
      manager.reportEvent("old config", "no ad config");
    }

    try {
      // Only the first app_config entry is used.
      JSONObject config = dataJs.getJSONArray("app_config").getJSONObject(0);
      JSONArray array = config.getJSONArray("rewarded_video_ad_config");

      // Cleared only after the config array has been found, so a missing app_config keeps the
      // previous types and report settings.
      AdConfigStore.rewardedVideoTypes.clear();

      for (int index = 0; index < array.length(); index++) {
        AdConfigStore.rewardedVideoTypes.add(AdUnion.getType(array.getInt(index)));
      }

      ReportConfig.reportChannel = config.getInt("report_channel");
      ReportConfig.reportConfig = config.getInt("report_config");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // The old splash data is removed first, so it is rebuilt from this config every time.
    SpStorage.getInstance(manager.app).remove("splash_data");

    JSONObject splashData = new JSONObject();
    if (!TextUtils.isEmpty(AdConfigStore.ttAdAppId)) {
      try {
        splashData.put("bu_app_id", AdConfigStore.ttAdAppId);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    if (!TextUtils.isEmpty(AdConfigStore.mAdAppId)) {
      try {
        splashData.put("m_app_id", AdConfigStore.mAdAppId);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // When several splash units share a union, each put replaces the previous one, so the unit
    // stored is the last in sorted order.
    for (int index = 0; index < AdConfigStore.adItems.size(); index++) {
      AdItem item = AdConfigStore.adItems.get(index);
      if (item.type == AdType.SPLASH) {
        if (item.union == AdUnion.PANGLE) {
          try {
            splashData.put("bu_splash", item.adUnitId);
          } catch (JSONException e) {
            e.printStackTrace();
          }
        } else if (item.union == AdUnion.M) {
          try {
            splashData.put("m_splash", item.adUnitId);
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }
    }

    // Stored as a JSON string, e.g. {"bu_app_id":…,"bu_splash":…}. Keys whose ids are absent are
    // left out.
    SpStorage.getInstance(manager.app).put("splash_data", splashData.toString());
  }

  /**
   * Posts app_id and channel to the config endpoint with a 20-second timeout. Does nothing once
   * initialized.
   */
  public final void loadAdConfig(int retryCount) {
    if (initialized) {
      return;
    }

    HashMap<String, String> params = new HashMap<>();
    HashMap<String, String> body = new HashMap<>();

    body.put("app_id", appId);
    body.put("channel", channel);

    HttpRequest request = new HttpRequest();
    request.url = "https://config.example/api/ad_config/index";
    request.params = params;
    request.body = body;
    request.method = 1;
    request.timeout = 20;

    HttpClient.getInstance().execute(app, request, new HttpCallback() {
      @Override
      public void onReportSuccess(Object data) {
        SdkLogger.getInstance().debug("data=%s", data);

        // The lock makes parsing, SDK start and listener drain a single step with respect to
        // start() and the add methods. The second initialized check drops a response that arrives
        // after another attempt has already finished.
        synchronized (SdkManager.this) {
          if (initialized) {
            return;
          }

          parseAdConfig(SdkManager.this, (String) data);

          if (started) {
            initThirdPartySdk();
          }

          // The ad SDK starts on every handled response, whether or not start() was called and
          // even if parsing returned early.
          ZUSdk.initSdk(app, new ZUConfig.Builder()
              .setAppId(appId)
              .setDebug(debug)
              .build());

          for (SdkLoadResult result : sdkLoadResults) {
            result.complete();
          }
          sdkLoadResults.clear();

          // Set last, under the lock. Add calls waiting on the lock then see true and complete at
          // once.
          initialized = true;
        }
      }

      @Override
      public void onReportFailure(int errCode, String errMsg) {
        // Same retry rule as login: report on failures three to five, then retry after count
        // seconds.
        int count = retryCount + 1;
        if (count >= 3 && count <= 5) {
          reportError(SdkManager.this, "old config", request.url, request.body, errCode, errMsg + ", 重试次数：" + count);
        }
        scheduleRetry(SdkManager.this, RetryTask.TYPE_AD_LOAD, count);
      }
    });
  }

  /** One timer thread runs every retry. */
  public static final Timer retryTimer = new Timer();

  /**
   * The delay grows linearly, e.g. the third attempt waits 3000 ms.
   */
  public static void scheduleRetry(SdkManager manager, int type, int retryCount) {
    // Delay is retryCount seconds. Each call queues a new task on the shared timer thread, and
    // nothing cancels pending tasks.
    retryTimer.schedule(new RetryTask(manager, type, retryCount), retryCount * 1000);
  }

  /**
   * Builds a query-style string from the request body: it skips empty values and URL-encodes the
   * rest, e.g. {app=a b} gives "app=a+b&". The order follows HashMap iteration. It then sends this
   * string with the url and error through reportEvent.
   */
  public static void reportError(SdkManager manager,
      String eventType, String url, HashMap<String, String> params, int errCode, String errMsg
  ) {
    StringBuilder paramsSb = new StringBuilder();
    for (Map.Entry<String, String> entry : params.entrySet()) {
      if (TextUtils.isEmpty(entry.getValue())) {
        continue;
      }

      try {
        String encodedValue = URLEncoder.encode(entry.getValue(), "utf-8");
        paramsSb.append(entry.getKey()).append("=").append(encodedValue).append("&");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
    }

    manager.reportEvent(eventType,
        String.format(Locale.getDefault(),
            "url=%s,params=%s,errCode=%d,errMsg=%s",
            url, paramsSb.toString(), errCode, errMsg));
  }

  /**
   * Posts a title and an info line holding appName, channel, a fixed SDK version and the current
   * gameUuid, which prints as null before any login. No callback is passed, so a failed report is
   * neither logged nor retried.
   */
  public void reportEvent(String type, String msg) {
    String info = String.format(Locale.getDefault(), "appName=%s,channel=%s,sdkVersion=%s,uuid=%s,info=%s",
        appName, channel, "1.3.1.2", gameUuid, msg);

    HashMap<String, String> bodyMap = new HashMap<>();
    bodyMap.put("title", type);
    bodyMap.put("info", info);
    HashMap<String, String> params = new HashMap<>();

    HttpRequest request = new HttpRequest();
    request.url = "https://events.example/?s=Eventalarm.report";
    request.params = params;
    request.body = bodyMap;
    request.method = 1;
    request.timeout = 3;

    HttpClient.getInstance().execute(app, request, null);
  }

}

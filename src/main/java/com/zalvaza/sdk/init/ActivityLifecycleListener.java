/*
 * Keeps shared holders pointing at the most recently created or resumed activity and passes resume
 * and pause events on to ZDSdk. The start, stop, save-state and destroy callbacks do nothing.
 */
package com.zalvaza.sdk.init;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zalvaza.dmp.sdk.ZDSdk;
import com.zalvaza.sdk.activity.ActivityTracker;
import com.zalvaza.sdk.holder.ActivityHolder;
import com.zalvaza.sdk.impl.ActivityImpl;

public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

  /**
   * The manager argument is ignored, not stored.
   */
  public ActivityLifecycleListener(SdkManager manager) {
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {
    ActivityTracker.getInstance().activity = activity;
  }

  @Override
  public void onActivityStarted(Activity activity) {

  }

  @Override
  public void onActivityResumed(Activity activity) {
    ZDSdk.onResume(activity);

    // Set again on resume so the tracker follows the foreground activity when the user returns to
    // one that was not recreated. The cast below relies on init having set ActivityHolder.holder
    // to an ActivityImpl before this listener was registered.
    ActivityTracker.getInstance().activity = activity;

    ((ActivityImpl) ActivityHolder.holder).activity = activity;
  }

  @Override
  public void onActivityPaused(Activity activity) {
    ZDSdk.onPause(activity);
  }

  @Override
  public void onActivityStopped(Activity activity) {

  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

  }

  @Override
  public void onActivityDestroyed(Activity activity) {

  }

}

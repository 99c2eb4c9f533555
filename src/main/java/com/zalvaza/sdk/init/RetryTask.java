/*
 * Timer task queued by SdkManager.scheduleRetry. It re-runs either the ad config load or the
 * login, passing the attempt count it was created with.
 */
package com.zalvaza.sdk.init;

import java.util.TimerTask;

public class RetryTask extends TimerTask {

  public final static int TYPE_AD_LOAD = 0;
  public final static int TYPE_GAME_LOAD = 1;

  public final SdkManager manager;
  public final int type;
  public final int retryCount;

  public RetryTask(SdkManager manager, int type, int retryCount) {
    this.manager = manager;
    this.type = type;
    this.retryCount = retryCount;
  }

  @Override
  public void run() {
    // Any type other than the two constants does nothing.
    if (type == TYPE_AD_LOAD) {
      manager.loadAdConfig(retryCount);
    } else if (type == TYPE_GAME_LOAD) {
      manager.login(retryCount);
    }
  }

}

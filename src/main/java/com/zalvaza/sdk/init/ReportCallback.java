/*
 * HTTP callback that only logs whether a report succeeded or failed. The response data, error code
 * and message are discarded.
 */
package com.zalvaza.sdk.init;

import com.zalvaza.sdk.http.HttpCallback;
import com.zalvaza.sdk.log.SdkLogger;

public class ReportCallback implements HttpCallback {

  public ReportCallback(SdkManager manager) {
  }

  @Override
  public void onReportSuccess(Object data) {
    SdkLogger.getInstance().info("上报成功");
  }

  @Override
  public void onReportFailure(int errCode, String errMsg) {
    SdkLogger.getInstance().info("上报失败");
  }

}

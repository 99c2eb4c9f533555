/*
 * Turns the static currentPage into one info-level log line through SdkLogger.
 */
package com.zalvaza.sdk.page;

import com.zalvaza.sdk.log.SdkLogger;

/**
 * Reports the current page through SdkLogger: its start, then its end with the time on it.
 */
public class PageReporter {

    /**
     * When start is true it logs the start line. When start is false it logs the end line with
     * duration as now minus startTime: a page started at 1000 and ended at 4500 gives 3500ms.
     */
    public void update(boolean start) {
        PageLifecycle.Page page = PageLifecycle.currentPage;
        if (start) {
            SdkLogger.getInstance().info("page start: page=%s, referrer=%s, newPage=%d",
                    page.name, page.referrer, page.newPage);
        } else {
            SdkLogger.getInstance().info("page end: page=%s, referrer=%s, newPage=%d, duration=%dms",
                    page.name, page.referrer, page.newPage, System.currentTimeMillis() - page.startTime);
        }
    }
}

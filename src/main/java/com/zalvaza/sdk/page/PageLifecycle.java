/*
 * Keeps page-tracking state in static fields shared by every instance: the current and last page,
 * the set of paused activity hash codes, and the trackEnabled switch. createPage builds a Page
 * linked to the previous page through its referrer. onActivityPaused records the pause, asks the
 * reporter to log the page end, and then shifts currentPage into lastPage. An instance holds only
 * the reporter used for that end report.
 */
package com.zalvaza.sdk.page;

import android.app.Activity;

import com.zalvaza.sdk.activity.ActivityTracker;

import java.util.HashSet;

/**
 * Page tracking: the current and the last page, and the hash codes of paused activities, so a page
 * that resumes after a pause is not new. ZDSdk.onResume sets currentPage.
 */
public class PageLifecycle {
    public static Page currentPage;
    public static Page lastPage;
    /**
     * Stores hash codes rather than Activity references, so the set never holds an activity
     * itself.
     */
    public static final HashSet<Integer> pausedPages = new HashSet<>();
    public static boolean trackEnabled;

    public final PageReporter reporter;

    public PageLifecycle(PageReporter reporter) {
        this.reporter = reporter;
    }

    public static class Page {
        public String name;
        public String title;
        public String referrer;
        public long startTime;
        /**
         * createPage never sets newPage, so it stays 0 until the caller sets it.
         */
        public int newPage;
    }

    /**
     * A page whose referrer is the name of lastPage, or "" for the first page.
     */
    public static Page createPage(String name, String title, long startTime, Page lastPage) {
        Page page = new Page();
        page.name = name;
        page.title = title;
        // For example, if lastPage is named "A", the new page gets referrer "A"; with no last page
        // the referrer is "".
        page.referrer = lastPage == null ? "" : lastPage.name;
        page.startTime = startTime;
        return page;
    }

    /**
     * The paused activity is the given one or, when null, the tracked current one. The current
     * page is reported with its time and becomes the last page.
     */
    public void onActivityPaused(Activity activity) {
        Activity paused = activity != null ? activity : ActivityTracker.getInstance().activity;
        if (paused != null) {
            pausedPages.add(paused.hashCode());
        }
        // The end report needs a current page to time, and is skipped while tracking is off or no
        // reporter was given. lastPage is still updated in every case.
        if (currentPage != null && reporter != null && trackEnabled) {
            reporter.update(false);
        }
        // This runs after the report because PageReporter reads currentPage. The next createPage
        // then takes its referrer from this page.
        lastPage = currentPage;
    }
}

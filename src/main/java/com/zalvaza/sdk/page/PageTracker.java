/*
 * One static slot for the shared PageLifecycle, which stays null until assigned.
 */
package com.zalvaza.sdk.page;

/**
 * Holds the page-tracking lifecycle once EventManager has brought it up.
 */
public class PageTracker {
    public static PageLifecycle lifecycle;
}

/*
 * Lazily created singleton holding one Activity reference; activity stays null until something
 * assigns it.
 */
package com.zalvaza.sdk.activity;

import android.app.Activity;

/**
 * The activity last created or resumed, kept by ActivityLifecycleListener.
 */
public class ActivityTracker {
    public static ActivityTracker instance;

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    public Activity activity;
}

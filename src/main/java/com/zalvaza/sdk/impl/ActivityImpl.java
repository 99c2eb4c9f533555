/*
 * Holds a single mutable Activity reference and has no logic of its own.
 */
package com.zalvaza.sdk.impl;

import android.app.Activity;

/**
 * The resumed activity, kept by ActivityLifecycleListener.
 */
public class ActivityImpl {
    public Activity activity;
}

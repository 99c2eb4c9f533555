/*
 * Singleton logger that puts the caller's class, method, file and line, found by walking the
 * current stack, in front of every message. debug, info and error format their arguments with
 * String.format and write to logcat at the matching level, while trace logs only the caller. All
 * of this is skipped while enabled is false, which is the default for a new instance, so neither
 * the stack walk nor the formatting runs then.
 */
package com.zalvaza.sdk.log;

import android.util.Log;

/**
 * The SDK's log. It writes to logcat under tag only while enabled, which follows the debug flag
 * given to SdkManager.init.
 */
public class SdkLogger {
    public static SdkLogger instance;

    public static synchronized SdkLogger getInstance() {
        if (instance == null) {
            instance = new SdkLogger();
        }
        return instance;
    }

    public boolean enabled;
    public String tag = "ZalvazaSdk";

    public void debug(String format, Object... args) {
        if (enabled) {
            // A format string whose placeholders do not match args makes String.format throw, but
            // this can only happen while logging is enabled.
            Log.d(tag, getCallerInfo() + "\n" + String.format(format, args));
        }
    }

    public void info(String format, Object... args) {
        if (enabled) {
            Log.i(tag, getCallerInfo() + "\n" + String.format(format, args));
        }
    }

    public void error(String format, Object... args) {
        if (enabled) {
            Log.e(tag, getCallerInfo() + "\n" + String.format(format, args));
        }
    }

    /**
     * Logs the calling method.
     */
    public void trace() {
        if (enabled) {
            Log.d(tag, getCallerInfo());
        }
    }

    /**
     * "Class.method(File:line)" of the first frame outside this class.
     */
    public static String getCallerInfo() {
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            String className = element.getClassName();
            // Skips this class's own frames and the java. and dalvik. frames, which include the
            // getStackTrace call itself. The first frame left is the code that called debug, info,
            // error or trace.
            if (!className.equals(SdkLogger.class.getName()) && !className.startsWith("java.")
                    && !className.startsWith("dalvik.")) {
                return className + "." + element.getMethodName()
                        + "(" + element.getFileName() + ":" + element.getLineNumber() + ")";
            }
        }
        // Empty when every frame is filtered out.
        return "";
    }
}

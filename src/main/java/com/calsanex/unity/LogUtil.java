/*
 * Static passthroughs to android.util.Log at info, debug and error level, keeping the caller's
 * tag.
 */
package com.calsanex.unity;

import android.util.Log;

/**
 * Logging over android.util.Log.
 */
public final class LogUtil {
    private LogUtil() {}

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}

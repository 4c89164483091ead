// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the SDK's static log, written to android.util.Log.
package com.kwai.network.core;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warning(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    /** The short form some callers use for info. */
    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    /** The short form some callers use for warning. */
    public static void w(String tag, String msg) {
        warning(tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** The short form some callers use for debug. */
    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logException(Throwable tr) {
        Log.e("AdLogger", String.valueOf(tr), tr);
    }
}

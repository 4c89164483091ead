/*
 * Static logging front end that writes to Android's log under ImageLoaderCore.TAG. debug messages
 * appear only while the volatile debugEnabled flag is set, while warn and error always log.
 */
package com.kwai.network.core;

import android.util.Log;

public final class Logger {
    public static volatile boolean debugEnabled;

    public static void log(int priority, Throwable throwable, String message, Object... args) {
        // Formatting happens only when arguments are given, so a message with a literal percent
        // sign and no arguments passes unchanged.
        if (args.length > 0) {
            message = String.format(message, args);
        }

        if (throwable != null) {
            // With a throwable, a null message is replaced by the throwable's own message, and the
            // stack trace is appended on the next line.
            if (message == null) {
                message = throwable.getMessage();
            }

            message = String.format("%1$s\n%2$s", message, Log.getStackTraceString(throwable));
        }

        Log.println(priority, ImageLoaderCore.TAG, message);
    }

    public static void debug(String message, Object... args) {
        if (debugEnabled) {
            // Priorities 3, 5 and 6 are Log.DEBUG, Log.WARN and Log.ERROR.
            log(3, (Throwable) null, message, args);
        }

    }

    public static void logError(Throwable throwable) {
        log(6, throwable, (String) null);
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void error(String message, Object... args) {
        log(6, (Throwable) null, message, args);
    }

    public static void warn(String message, Object... args) {
        log(5, (Throwable) null, message, args);
    }
}

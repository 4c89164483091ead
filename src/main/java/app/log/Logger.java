package app.log;

import android.util.Log;

/**
 * Writes the crash reporter's log lines under one tag; DEFAULT uses the FirebaseCrashlytics tag.
 */
public final class Logger {
    public static final Logger DEFAULT = new Logger("FirebaseCrashlytics");

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void warn(String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}

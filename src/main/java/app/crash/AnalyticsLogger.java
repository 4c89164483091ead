package app.crash;

import android.os.Bundle;

/**
 * Sends one analytics event, given as its parameter bundle, on the crash reporter's behalf.
 */
public interface AnalyticsLogger {
    void logEvent(Bundle bundle);
}

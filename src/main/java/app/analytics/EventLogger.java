/*
 * Single-method contract for handing an event's parameter Bundle to an analytics logger.
 */
package app.analytics;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(Bundle bundle);
}

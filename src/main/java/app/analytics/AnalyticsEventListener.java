/*
 * Callback contract for delivering a named analytics event together with its parameter Bundle.
 */
package app.analytics;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void onEvent(String str, Bundle bundle);
}

/*
 * Logs an event bundle through AnalyticsLogger, then blocks until onEvent reports an "_ae" event
 * or a wait of 500 units of the constructor's TimeUnit runs out. logEvent holds the lock for the
 * whole call, so concurrent callers run one at a time and each gets its own one-count latch.
 * Clearing the latch afterwards makes onEvent ignore callbacks that arrive outside a waiting call.
 */
package app.analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.crash.AnalyticsLogger;
import app.log.Logger;

public final class CrashlyticsAnalyticsBridge implements AnalyticsEventListener, EventLogger {
    public final AnalyticsLogger analyticsLogger;
    /**
     * Non-null only while a logEvent call is waiting; onEvent reads it without taking the lock.
     */
    public CountDownLatch eventLatch;
    public final Object lock = new Object();
    public final TimeUnit timeUnit;

    public CrashlyticsAnalyticsBridge(AnalyticsLogger analyticsLogger, TimeUnit timeUnit) {
        this.analyticsLogger = analyticsLogger;
        this.timeUnit = timeUnit;
    }

    @Override // app.analytics.EventLogger
    public final void logEvent(Bundle bundle) {
        synchronized (this.lock) {
            Logger logger = Logger.DEFAULT;
            logger.debug("Logging event _ae to Firebase Analytics with params " + bundle);
            this.eventLatch = new CountDownLatch(1);
            this.analyticsLogger.logEvent(bundle);
            logger.debug("Awaiting app exception callback from Analytics...");
            // Wait until onEvent sees "_ae" or the timeout runs out.
            try {
                // For example, the wait is 500 ms when MILLISECONDS was passed. A timeout or an
                // interruption is only logged and never thrown.
                if (this.eventLatch.await(500, this.timeUnit)) {
                    logger.debug("App exception callback received from Analytics listener.");
                } else {
                    logger.warn("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException e) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            this.eventLatch = null;
        }
    }

    @Override // app.analytics.AnalyticsEventListener
    public final void onEvent(String str, Bundle bundle) {
        // Read once into a local so that a concurrent reset to null cannot land between the null
        // check and countDown.
        CountDownLatch countDownLatch = this.eventLatch;
        if (countDownLatch == null) {
            return;
        }
        if ("_ae".equals(str)) {
            countDownLatch.countDown();
        }
    }
}

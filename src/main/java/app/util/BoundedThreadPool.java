/*
 * Executor with no core threads and at most one worker, which exits after 30 idle units of the
 * given TimeUnit; tasks wait in the supplied queue and run one at a time.
 */
package app.util;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BoundedThreadPool extends ThreadPoolExecutor {
    public BoundedThreadPool(TimeUnit timeUnit, ArrayBlockingQueue arrayBlockingQueue) {
        super(0, 1, 30L, timeUnit, arrayBlockingQueue);
    }
}

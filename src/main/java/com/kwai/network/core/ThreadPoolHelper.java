/*
 * Shared executors for one-off and delayed tasks, each created on first use through double-checked
 * locking on the class.
 */
package com.kwai.network.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ThreadPoolHelper {
  /**
   * volatile, so the double-checked creation below hands other threads a fully built executor.
   */
  public static volatile Executor asyncExecutor;
  public static volatile ScheduledExecutorService scheduledExecutor;

  public static void schedule(Runnable command, long delay, TimeUnit unit) {
    // Only callers that find no executor take the lock, and just the first of them creates the
    // pool; later calls go straight to scheduling.
    if (scheduledExecutor == null) {
      synchronized (ThreadPoolHelper.class) {
        if (scheduledExecutor == null) {
          scheduledExecutor = ThreadPoolFactory.createScheduledExecutor();
        }
      }
    }
    scheduledExecutor.schedule(command, delay, unit);
  }

  public static void execute(Runnable command) {
    if (asyncExecutor == null) {
      synchronized (ThreadPoolHelper.class) {
        if (asyncExecutor == null) {
          AdLogger.info(ThreadPoolFactory.TAG, "forAsync");
          asyncExecutor = ThreadPoolFactory.createExecutor("async", new NamedThreadFactory());
        }
      }
    }
    asyncExecutor.execute(command);
  }
}

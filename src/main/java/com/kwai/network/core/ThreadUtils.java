/*
 * Shared threading helpers: one fixed-size pool for background work, a main-looper Handler for
 * delayed posts, and a check for the main thread.
 */
package com.kwai.network.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {
    /**
     * Built once at class load with four threads; execute submits every background task here.
     */
    public static final ExecutorService executor = createThreadPool(4);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ThreadUtils() {
    }

    public static ExecutorService getExecutor() {
        return executor;
    }

    public static ExecutorService createThreadPool(int threadNum) {
        try {
            // Core and maximum sizes are equal and the queue is unbounded, so at most threadNum
            // threads run and extra tasks wait; core threads may end after five idle minutes.
            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(threadNum,
                    threadNum, 5L, TimeUnit.MINUTES, new LinkedBlockingQueue());
            threadPoolExecutor.allowCoreThreadTimeOut(true);
            return threadPoolExecutor;
        } catch (Throwable e) {
            // The fallback pool always has four threads, whatever threadNum was asked for.
            return Executors.newFixedThreadPool(4);
        }
    }

    public static void execute(Runnable runnable) {
        // submit wraps the task in a Future that is discarded, so an exception thrown by the task
        // stays in that Future and is not rethrown.
        executor.submit(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        // The task runs on the main thread after the delay, wrapped in TaskWrappers.SwitchTask.
        mainHandler.postDelayed(new TaskWrappers.SwitchTask(runnable, 11), delayMillis);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}

// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// makes the executors ThreadPoolHelper keeps.
package com.kwai.network.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class ThreadPoolFactory {
    public static final String TAG = "ThreadPoolFactory";

    private ThreadPoolFactory() {
    }

    public static ScheduledExecutorService createScheduledExecutor() {
        return Executors.newSingleThreadScheduledExecutor();
    }

    public static Executor createExecutor(String name, ThreadFactory threadFactory) {
        return Executors.newCachedThreadPool(threadFactory);
    }
}

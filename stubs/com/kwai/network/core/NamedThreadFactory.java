// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the thread factory of ThreadPoolHelper's async executor; it names its threads.
package com.kwai.network.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "kwai-async-" + count.incrementAndGet());
    }
}

// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// counts the network service's answered and failed requests.
package com.kwai.network.core;

import java.util.concurrent.atomic.AtomicInteger;

public final class RequestStatsRecorder {
    public static final AtomicInteger successes = new AtomicInteger();
    public static final AtomicInteger failures = new AtomicInteger();

    private RequestStatsRecorder() {
    }

    public static void recordSuccess(CrashReportService.Request request) {
        successes.incrementAndGet();
    }

    public static void recordFailure(CrashReportService.Request request) {
        failures.incrementAndGet();
    }
}

// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the "timeout" report strategy of CustomLoggerInitializer.
package com.kwai.network.core;

public final class TimeoutReportStrategy extends BaseReportStrategy {
    public TimeoutReportStrategy() {
        super("alliance_report_timeout");
    }
}

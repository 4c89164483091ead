// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the "retry" report strategy of CustomLoggerInitializer.
package com.kwai.network.core;

public final class RetryReportStrategy extends BaseReportStrategy {
    public RetryReportStrategy() {
        super("alliance_report_retry");
    }
}

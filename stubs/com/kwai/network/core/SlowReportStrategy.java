// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the "slow" report strategy of CustomLoggerInitializer.
package com.kwai.network.core;

public final class SlowReportStrategy extends BaseReportStrategy {
    public SlowReportStrategy() {
        super("alliance_report_slow");
    }
}

// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the "fast" report strategy of CustomLoggerInitializer.
package com.kwai.network.core;

public final class FastReportStrategy extends BaseReportStrategy {
    public FastReportStrategy() {
        super("alliance_report_fast");
    }
}

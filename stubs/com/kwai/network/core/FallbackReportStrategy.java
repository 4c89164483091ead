// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the "fallback" report strategy of CustomLoggerInitializer.
package com.kwai.network.core;

public final class FallbackReportStrategy extends BaseReportStrategy {
    public FallbackReportStrategy() {
        super("alliance_report_fallback");
    }
}

// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the "default" report strategy of CustomLoggerInitializer.
package com.kwai.network.core;

public final class DefaultReportStrategy extends BaseReportStrategy {
    public DefaultReportStrategy() {
        super("alliance_report_default");
    }
}

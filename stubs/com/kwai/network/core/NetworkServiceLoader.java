// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// finds the transport behind NetworkServiceImpl. Ad services are not rebuilt here,
// so there is none, and requests end in NetworkServiceImpl's 'network service is null' path.
package com.kwai.network.core;

public final class NetworkServiceLoader {
    private NetworkServiceLoader() {
    }

    public static CrashReportService getService() {
        return null;
    }
}

// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// an HTTP request of the network service: its method and headers.
package com.kwai.network.core;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest implements CrashReportService.Request {
    public String method = "POST";
    public final Map<String, String> headers = new HashMap<>();
}

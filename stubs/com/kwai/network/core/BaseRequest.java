// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// a request with a body of some content type (ReportRequest).
package com.kwai.network.core;

public abstract class BaseRequest extends HttpRequest {
    public String body;

    public void setBody(String body) {
        this.body = body;
    }

    public abstract String getType();
}

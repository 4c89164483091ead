// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the SDK's network service (R8 kept the name of another class for it): sends a
// request and answers its callback.
package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

public interface CrashReportService extends Service {
    <T> void send(Request request, ResponseCallback<T> callback);

    /** A request the service sends. */
    interface Request {
    }

    interface ResponseCallback<T> {
        void onFailure(Request request, Exception e, HttpResponse httpResponse);

        void onSuccess(Request request, Object result, HttpResponse httpResponse);

        /** What came back over HTTP. */
        class HttpResponse {
            public int code;
            public String body;
        }
    }

    /** A callback that says which class the response's data parses into. */
    interface ParsedCallback<T> extends ResponseCallback<T> {
        Class<?> getDataClass();
    }
}

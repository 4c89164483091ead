// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the HTTP download behind DownloadService: opens the URL with the request's headers and byte range, and fills
// the response with the status, length, type, redirect target and the body stream.
package com.kwai.network.core;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class DownloadUtils {
    private DownloadUtils() {
    }

    public static void download(String url, Downloader.Request request, Downloader.Response response, Object listener)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(120000);
        connection.setInstanceFollowRedirects(false);
        if (request != null) {
            if (request.headers != null) {
                for (Map.Entry<String, String> header : request.headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (request.offset > 0 || request.length > 0) {
                String end = request.length > 0 ? String.valueOf(request.offset + request.length - 1) : "";
                connection.setRequestProperty("Range", "bytes=" + request.offset + "-" + end);
            }
        }
        int code = connection.getResponseCode();
        response.statusCode = code;
        response.redirected = code == 301 || code == 302 || code == 303 || code == 307 || code == 308;
        response.location = connection.getHeaderField("Location");
        response.contentLength = connection.getContentLengthLong();
        response.contentType = connection.getContentType();
        if (!response.redirected) {
            response.stream = new BufferedInputStream(code >= 400 ? connection.getErrorStream() : connection.getInputStream());
        }
    }
}

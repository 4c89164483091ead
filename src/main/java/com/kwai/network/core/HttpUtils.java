/*
 * Helpers for HttpURLConnection: reading a header by lowercase name, setting request headers and
 * running a download. openConnection2 configures a connection and applies the request's headers
 * and range offset. It fills the Response with length, type, redirect flag and location, then
 * hands the body stream to the caller, discards it up to a limit, or copies it to an output
 * stream.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HttpUtils {

    /**
     * Matches header names case-insensitively and returns the first content-length value that
     * parses as a long, or -1 when none does.
     */
    public static long getContentLength(HttpURLConnection httpURLConnection) {
        Map<String, List<String>> headerFields = httpURLConnection.getHeaderFields();
        Set<Map.Entry<String, List<String>>> entrySet = headerFields.entrySet();
        for (Map.Entry<String, List<String>> entry : entrySet) {
            String key = entry.getKey();
            if (key == null || !"content-length".equals(key.toLowerCase())) {
                continue;
            }
            try {
                // A parse failure is swallowed, so a later matching entry can still supply the
                // length.
                return Long.parseLong(entry.getValue().get(0));
            } catch (Throwable unused) {
            }
        }
        return -1L;
    }

    /**
     * Converts header str to the runtime type of the default t (Long, Integer or String). str must
     * be lowercase, since keys are lowercased before comparing. The last matching entry that
     * converts wins. Example: Content-Length 2048 with t 0L yields 2048L; a bad value is logged
     * and t returned.
     */
    public static <T> T getHeaderValue(HttpURLConnection httpURLConnection, String str, Class<T> cls, T t) {
        T t2 = null;
        Map<String, List<String>> headerFields = httpURLConnection.getHeaderFields();
        Set<Map.Entry<String, List<String>>> entrySet = headerFields.entrySet();
        for (Map.Entry<String, List<String>> entry : entrySet) {
            String key = entry.getKey();
            if (key != null && str.equals(key.toLowerCase())) {
                try {
                    String str3 = entry.getValue().get(0);
                    Object value = str3;
                    if (t instanceof Long) {
                        value = Long.valueOf(str3);
                    } else if (t instanceof Integer) {
                        value = Integer.valueOf(str3);
                    } else if (!(t instanceof String)) {
                        // Any other default type, null included, skips the entry, so the default
                        // comes back.
                        AdLogger.log("HttpURLConnectionHelper", "未知类型");
                        continue;
                    }
                    t2 = cls.cast(value);
                } catch (Throwable th) {
                    AdLogger.log("HttpURLConnectionHelper", th.getMessage());
                }
            }
        }
        if (t2 != null) {
            return t2;
        }
        return t;
    }

    /**
     * Does nothing when the connection or the map is null; each entry otherwise becomes a request
     * property.
     */
    public static void setRequestHeaders(HttpURLConnection httpURLConnection, Map<String, String> map) {
        if (!(map == null || httpURLConnection == null)) {
            Set<Map.Entry<String, String>> entrySet = map.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * The request's length picks the mode. 0 leaves the stream open in response.stream; a positive
     * value reads and discards past that many bytes. A negative value, also used with no request,
     * copies into response.outputStream when set. The connection is disconnected unless mode 0
     * returns normally.
     */
    public static HttpURLConnection openConnection2(@NonNull String url, @Nullable Downloader.Request listener, @NonNull Downloader.Response listener2, @Nullable RangeCondition onSegmentPlayedListener) throws IOException {
        long limit = -1L;
        boolean keepOpen = false;
        HttpURLConnection httpURLConnection = null;
        BufferedInputStream bufferedInputStream = null;
        BufferedOutputStream out = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            SdkUtils.applyDefaultTrustManager(httpURLConnection);
            SdkUtils.postToMainThread(onSegmentPlayedListener);
            httpURLConnection.setRequestProperty("Accept-Language", "zh-CN");
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(120000);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setRequestProperty("Connection", "keep-alive");
            httpURLConnection.setRequestProperty("Charset", "UTF-8");
            ConnectionConfigurer.configure(httpURLConnection);
            if (listener != null) {
                limit = listener.length;
                long offset = listener.offset;
                Map<String, String> headers = listener.headers;
                if (headers != null) {
                    Set<Map.Entry<String, String>> entrySet = headers.entrySet();
                    for (Map.Entry<String, String> entry : entrySet) {
                        httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
                // Example: offset 500 sends Range bytes=500-. It is set after the custom headers,
                // so it replaces any Range among them.
                if (offset > 0) {
                    httpURLConnection.setRequestProperty("Range", "bytes=" + offset + "-");
                }
            }
            // Asking for header fields sends the request, so every request property must be set
            // before this point.
            long fileTotalLength = getContentLength(httpURLConnection);
            listener2.contentLength = fileTotalLength;
            listener2.contentType = getHeaderValue(httpURLConnection, "content-type", String.class, "");
            int responseCode;
            try {
                responseCode = httpURLConnection.getResponseCode();
            } catch (IOException e) {
                AdLogger.log("HttpURLConnectionHelper", "获取http code失败，error: " + e.getMessage());
                AdLogger.logException(e);
                // A failed status read becomes code 0, which counts as not redirected, and the
                // body is still read.
                responseCode = 0;
            }
            // Only 301, 302 and 303 mark a redirect; location is read either way and defaults to
            // an empty string.
            listener2.redirected = responseCode == 301 || responseCode == 302 || responseCode == 303;
            listener2.location = getHeaderValue(httpURLConnection, "location", String.class, "");
            bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
            byte[] bArr = new byte[1024];
            if (limit > 0) {
                // read and discard until the limit is passed or the stream ends
                long downloadedCount = 0L;
                do {
                    int read = bufferedInputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    downloadedCount += (long) read;
                    // The condition result is ignored here. Example: limit 1500 with full
                    // 1024-byte reads stops after 2048 bytes.
                    SdkUtils.checkCondition(onSegmentPlayedListener, downloadedCount, fileTotalLength);
                } while (downloadedCount <= limit);
            } else if (limit == 0) {
                // the caller reads the stream and stays responsible for it
                listener2.stream = bufferedInputStream;
            } else {
                out = listener2.outputStream != null ? new BufferedOutputStream(listener2.outputStream) : null;
                long downloadedCount = 0L;
                while (true) {
                    int read = bufferedInputStream.read(bArr);
                    if (read != -1) {
                        if (out != null) {
                            out.write(bArr, 0, read);
                        }
                        downloadedCount += (long) read;
                        // A true result from the check ends the copy early; end of stream also
                        // reaches the flush and break.
                        if (!SdkUtils.checkCondition(onSegmentPlayedListener, downloadedCount, fileTotalLength)) {
                            continue;
                        }
                    }
                    if (out != null) {
                        out.flush();
                    }
                    break;
                }
            }
            SdkUtils.postToMainThreadAlt(onSegmentPlayedListener);
            // Set only after every step succeeds, so an exception in mode 0 still closes the
            // stream and disconnects.
            keepOpen = limit == 0;
            return httpURLConnection;
        } finally {
            SdkUtils.closeQuietly(out);
            // When the limit is zero and the connection is returned, the stream and the connection
            // belong to the caller, so they are left open here.
            if (!keepOpen) {
                SdkUtils.closeQuietly(bufferedInputStream);
            }
            if (httpURLConnection != null && !keepOpen) {
                httpURLConnection.disconnect();
            }
        }
    }
}

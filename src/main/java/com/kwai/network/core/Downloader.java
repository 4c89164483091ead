/*
 * Service contract for fetching a URL. The caller passes a Request describing offset, length,
 * flags and headers, and the implementation fills a caller-supplied Response in place with status,
 * length, type, stream and redirect data. Request is built from a mutable Builder whose values are
 * read once, in the Request constructor.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

import java.io.BufferedInputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public interface Downloader extends Service {

    /**
     * 请求 url，结果写入 response。
     */
    boolean request(@NonNull String url, @Nullable Request request, @NonNull Response response);

    void close();

    /**
     * contentLength and statusCode start at Integer.MIN_VALUE, which RemoteSource treats as an
     * unknown length when no downloader fills them.
     */
    class Response {
        public boolean redirected;
        public long contentLength;
        public int     statusCode;
        @Nullable
        public String  contentType;
        @Nullable
        public BufferedInputStream stream;
        @Nullable
        public OutputStream outputStream;
        @Nullable
        public String location;// 重定向的目标地址

        public Response() {
            contentLength = -2147483648L;
            statusCode = Integer.MIN_VALUE;
        }
    }

    class Request {
        public final int flags;
        public final long offset;
        @Nullable
        public final Map<String, String> headers;

        public final long length;

        public Request(Builder builder) {
            // headers is the builder's own map, not a copy, so later puts on the builder show up
            // in this Request.
            this.headers = Builder.getHeaders(builder);
            this.offset = Builder.getOffset(builder);
            this.length = Builder.getLength(builder);
            this.flags = Builder.getFlags(builder);
        }


        public static class Builder {

            public long length;
            /**
             * 偏移量
             */
            public long offset;

            /**
             * Copied into Request.flags; RemoteSource passes its fetchContentLength argument here.
             */
            public int flags;

            @NonNull
            public final Map<String, String> headers = new HashMap<>();

            public static Map getHeaders(Builder builder) {
                return builder.headers;
            }

            public static long getOffset(Builder builder) {
                return builder.offset;
            }

            public static long getLength(Builder builder) {
                return builder.length;
            }

            public static int getFlags(Builder builder) {
                return builder.flags;
            }
        }
    }
}

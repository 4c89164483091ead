/*
 * Is an OkHttp interceptor whose behaviour is chosen by the constructor that built it. Built from
 * the app (mode 0), it cuts requests to hosts containing amazonaws.com down to headers whose names
 * contain host, X-Amz, content-type or content-length, and leaves other hosts untouched. Built
 * from a CookieJar (mode 1), it fills in the standard request headers and hands the response
 * headers to the cookie jar. It also unzips the body when it asked for gzip itself. The mode is
 * fixed at construction, and target is cast back to the matching type.
 */
package app.interceptors

import androidx.collection.ArraySet
import com.torletor.cb.SocialApp
import java.util.Collections
import java.util.TreeSet
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.internal.http.RealResponseBody
import okhttp3.internal.http.promisesBody
import okhttp3.internal.http.receiveHeaders
import okhttp3.internal.toHostHeader
import okio.GzipSource
import okio.buffer

class ConfigurableInterceptor : Interceptor {

    /**
     * 0 is set by the app constructor and 1 by the cookie jar constructor.
     */
    private val mode : Int
    /**
     * Holds the SocialApp or the CookieJar passed in, and mode tells which one.
     */
    private val target : Any

    constructor(app: SocialApp){
        mode = 0
        target = app
    }

    constructor(cookieJar: CookieJar){
        mode = 1
        target = cookieJar
    }


    override fun intercept(chain: Interceptor.Chain): Response {

      return when (mode) {

        0 -> {
          val realChain = chain as RealInterceptorChain
          var request = realChain.request()
          var response : Response
          // The match is a case-sensitive substring test, so a host such as
          // s3.amazonaws.com.example also matches.
          if(request.url.host.contains("amazonaws.com", false)){
            val builder = request.newBuilder()
            val existingHeaders = request.headers
            // The set ignores case, so names that differ only in case are collected once.
            val headerNames = TreeSet<String>(String.CASE_INSENSITIVE_ORDER)
            for (i in 0 until existingHeaders.size) {
              headerNames.add(existingHeaders.name(i))
            }
            // headers whose names contain none of host, X-Amz, content-type or content-length are dropped
            val droppedHeaders = ArraySet<String>(0)
            for (name in Collections.unmodifiableSet(headerNames)) {
              // For example, Authorization and User-Agent are dropped, while X-Amz-Date, Host and
              // Content-Type stay.
              if (!(name.contains("host", true) or
                      name.contains("X-Amz", true) or
                      name.contains("content-type", true) or
                      name.contains("content-length", true))) {
                droppedHeaders.add(name)
              }
            }
            for (header in droppedHeaders) {
              // removeHeader drops every value stored under that name, in any case.
              builder.removeHeader(header)
            }
            request = builder.build()
            response = realChain.proceed(request)
          }else {
            response = realChain.proceed(request)
          }
          response
        }

        else -> {
          val realChain = chain as RealInterceptorChain
          var request = realChain.request()
          val userRequest = request

          val requestBody = userRequest.body
          var transparentGzip = false

          val requestBuilder = userRequest.newBuilder()

          if (requestBody != null) {
            val contentType = requestBody.contentType()
            if (contentType != null) {
              requestBuilder.header("Content-Type", contentType.toString())
            }

            val contentLength = requestBody.contentLength()
            // A known length (not -1) sets Content-Length and removes chunked encoding. An unknown
            // length switches the request to chunked transfer.
            if (contentLength != -1L) {
              requestBuilder.header("Content-Length", contentLength.toString())
              requestBuilder.removeHeader("Transfer-Encoding")
            } else {
              requestBuilder.header("Transfer-Encoding", "chunked")
              requestBuilder.removeHeader("Content-Length")
            }
          }

          val userHeaders = userRequest.headers
          if (userHeaders["Host"] == null) {
            // toHostHeader(false) leaves out the port when it is the scheme's default.
            requestBuilder.header("Host", userRequest.url.toHostHeader(false))
          }

          if (userHeaders["Connection"] == null) {
            requestBuilder.header("Connection", "Keep-Alive")
          }

          // If we add an "Accept-Encoding: gzip" header field we're responsible for also decompressing
          // the transfer stream.
          if (userHeaders["Accept-Encoding"] == null &&
              userHeaders["Range"] == null) {
            // Range requests are left uncompressed, because gzip would change their byte offsets.
            requestBuilder.header("Accept-Encoding", "gzip")
            transparentGzip = true
          }

          // Throws ClassCastException unless target is a CookieJar, which the CookieJar
          // constructor ensures for mode 1.
          val cookieJar = target as CookieJar
          // only the app's own cookie jar is accepted here
          cookieJar as CookieJar

          if (userHeaders["User-Agent"] == null) {
            requestBuilder.header("User-Agent", "okhttp/4.12.0")
          }

          val networkResponse = realChain.proceed(requestBuilder.build())

          // Cookies are saved against the caller's URL, using the raw network headers before any
          // unzipping.
          cookieJar.receiveHeaders(userRequest.url, networkResponse.headers)

          val responseBuilder = networkResponse.newBuilder()
          // The response reports the caller's original request, not the one carrying the added
          // headers.
          responseBuilder.request(userRequest)

          // Unzips only when this interceptor added Accept-Encoding itself, the server answered
          // gzip in any case, and the response has a body.
          if (transparentGzip &&
              "gzip".equals(networkResponse.header("Content-Encoding"), true) &&
              networkResponse.promisesBody()) {
            val responseBody = networkResponse.body
            if (responseBody != null) {
              val gzipSource = GzipSource(responseBody.source())

              // Content-Encoding and Content-Length are removed because they describe the
              // compressed bytes, not the unzipped stream.
              val strippedHeaders = networkResponse.headers.newBuilder()
              strippedHeaders.removeAll("Content-Encoding")
              strippedHeaders.removeAll("Content-Length")
              responseBuilder.headers(strippedHeaders.build())
              val contentType = networkResponse.header("Content-Type")
              // The length is -1 (unknown) because the size after unzipping is not known in
              // advance.
              responseBuilder.body(RealResponseBody(contentType, -1L, gzipSource.buffer()))
            }
          }

          responseBuilder.build()
        }
      }
    }
}

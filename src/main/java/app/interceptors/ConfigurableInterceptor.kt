package app.interceptors

import app.image.ImageEngineImpl
import bn.d_2
import bn.e_2
import com.torletor.cb.SocialApp
import fm.o_2
import j8.a1_2
import java.util.Collections
import java.util.TreeSet
import k0.g_2
import kn.q_2
import wm.a0_2
import wm.b0_2
import wm.j0_2
import wm.p0_2
import wm.q0_2
import wm.r_2
import wm.s0_2
import xm.b_2

/**
 * Constructor picks the mode: the app constructor filters headers for amazonaws.com hosts; the
 * cookie-jar constructor fills in standard headers and handles transparent gzip.
 */
class ConfigurableInterceptor : b0_2 {

    private val mode : Int
    private val target : Any

    constructor(app: SocialApp){
        mode = 0
        target = app
    }

    constructor(cookieJar: r_2){
        mode = 1
        target = cookieJar
    }


    override fun intercept(chain: a0_2): q0_2 {

      return when (mode) {

        0 -> {
          val realChain = chain as e_2
          var request = realChain.e
          var response : q0_2
          // Only amazonaws.com hosts get header filtering; every other request is passed on as is.
          if(o_2.N(request.a.d, "amazonaws.com", false)){
            val builder = j0_2(request)
            val existingHeaders = request.c
            // Case-insensitive set, so names that differ only in case are checked and removed
            // once.
            val headerNames = TreeSet<String>(String.CASE_INSENSITIVE_ORDER)
            for (i in 0 until existingHeaders.n.size / 2) {
              headerNames.add(existingHeaders.i(i))
            }
            // headers whose names contain none of host, X-Amz, content-type or content-length are dropped
            val droppedHeaders = g_2<String>(0)
            // Names are collected first and removed afterwards, so headers are never changed while
            // they are being walked.
            for (name in Collections.unmodifiableSet(headerNames)) {
              if (!(o_2.N(name, "host", true) or
                      o_2.N(name, "X-Amz", true) or
                      o_2.N(name, "content-type", true) or
                      o_2.N(name, "content-length", true))) {
                droppedHeaders.add(name)
              }
            }
            for (header in droppedHeaders) {
              builder.h(header)
            }
            request = builder.b()
            response = realChain.b(request)
          }else {
            response = realChain.b(request)
          }
          response
        }

        else -> {
          val realChain = chain as e_2
          var request = realChain.e
          val userRequest = request

          val requestBody = userRequest.d
          var transparentGzip = false

          val requestBuilder = j0_2(userRequest)

          if (requestBody != null) {
            val contentType = requestBody.contentType()
            if (contentType != null) {
              requestBuilder.d("Content-Type", contentType.a)
            }

            // A length of -1 means unknown, so the body is sent chunked. Content-Length and
            // Transfer-Encoding exclude each other, so the one that does not apply is removed.
            val contentLength = requestBody.contentLength()
            if (contentLength != -1L) {
              requestBuilder.d("Content-Length", contentLength.toString())
              requestBuilder.h("Transfer-Encoding")
            } else {
              requestBuilder.d("Transfer-Encoding", "chunked")
              requestBuilder.h("Content-Length")
            }
          }

          val userHeaders = userRequest.c
          // Host is derived from the request URL only when the caller did not set one; Connection
          // below works the same way.
          if (userHeaders.b("Host") == null) {
            requestBuilder.d("Host", b_2.v(userRequest.a, false))
          }

          if (userHeaders.b("Connection") == null) {
            requestBuilder.d("Connection", "Keep-Alive")
          }

          // If we add an "Accept-Encoding: gzip" header field we're responsible for also decompressing
          // the transfer stream.
          if (userHeaders.b("Accept-Encoding") == null &&
              userHeaders.b("Range") == null) {
            requestBuilder.d("Accept-Encoding", "gzip")
            transparentGzip = true
          }

          val cookieJar = target as r_2
          // only the app's own cookie jar is accepted here
          cookieJar as ImageEngineImpl

          if (userHeaders.b("User-Agent") == null) {
            requestBuilder.d("User-Agent", "okhttp/4.12.0")
          }

          val networkResponse = realChain.b(requestBuilder.b())

          d_2.b(cookieJar, userRequest.a, networkResponse.x)

          val responseBuilder = p0_2(networkResponse)
          responseBuilder.a = userRequest

          // Decompress only when gzip was asked for here and the response reports gzip encoding.
          if (transparentGzip &&
              o_2.R("gzip", q0_2.c(networkResponse, "Content-Encoding"), true) &&
              d_2.a(networkResponse)) {
            val responseBody = networkResponse.y
            if (responseBody != null) {
              val gzipSource = q_2(responseBody.source())

              // Content-Encoding and Content-Length describe the compressed bytes, so both are
              // dropped and the new body length is -1 (unknown).
              val strippedHeaders = networkResponse.x.j()
              strippedHeaders.g("Content-Encoding")
              strippedHeaders.g("Content-Length")
              responseBuilder.c(strippedHeaders.e())
              val contentType = q0_2.c(networkResponse, "Content-Type")
              responseBuilder.g = s0_2(contentType, -1L, a1_2.i(gzipSource))
            }
          }

          responseBuilder.a()
        }
      }
    }
}

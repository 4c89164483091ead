/*
 * Drives one HTTP request and response over the connection owned by codec, wrapping each codec
 * step in EventListener callbacks. Writing headers, reading headers and opening the body each
 * report a failure event, record it through trackFailure and rethrow. finishExchange reports the
 * end or failure of a body and hands the outcome to RealCall.messageDone. trackFailure is where
 * the shared RealConnection counters change, under a lock on that connection, so later exchanges
 * can stop reusing a failing connection or route.
 */
package app.call.util

import app.codec.ExchangeCodec
import app.connection.ExchangeFinder
import app.connection.RealCall
import app.connection.RealConnection
import app.connection.RequestBodySink
import app.connection.ResponseBodySource
import app.events.EventListener
import app.http2.ErrorCode
import app.net.RealResponseBody
import app.net.Request
import app.net.Response
import app.net.ResponseBuilder
import app.streams.buffer
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.StreamResetException
import java.io.IOException

class Exchange(
  val call: RealCall,
  val eventListener: EventListener,
  val finder: ExchangeFinder,
  val codec: ExchangeCodec
) {
  /** True if the request body was created as duplex. */
  var isDuplex: Boolean = false
    private set

  /** True if a failure has occurred. */
  var hasFailure: Boolean = false
    private set

  /**
   * Taken from codec once at construction; trackFailure reads codec.connection again.
   */
  val connection: RealConnection = codec.connection

  /**
   * Either flag may be set, or both. The failure is recorded before any event fires, so hasFailure
   * is already true when listeners run. The returned exception is whatever call.messageDone
   * returns.
   */
  fun finishExchange(responseDone: Boolean, requestDone: Boolean, e: IOException?): IOException? {
    if (e != null) {
      trackFailure(e)
    }
    if (requestDone) {
      if (e != null) {
        eventListener.requestFailed(call, e)
      } else {
        eventListener.requestBodyEnd(call)
      }
    }
    if (responseDone) {
      if (e != null) {
        eventListener.responseFailed(call, e)
      } else {
        eventListener.responseBodyEnd(call)
      }
    }
    return call.messageDone(this, requestDone, responseDone, e)
  }

  /** Returns a [RequestBodySink] that will transmit `request`. */
  fun createRequestBody(request: Request, duplex: Boolean): RequestBodySink {
    // isDuplex changes only here.
    isDuplex = duplex

    // The request must carry a body, or the !! throws. requestBodyStart fires before the codec
    // creates the raw sink.
    val requestBody = request.body!!
    val contentLength = requestBody.contentLength()
    eventListener.requestBodyStart(call)
    val rawRequestBody = codec.createRequestBody(request, contentLength)
    return RequestBodySink(this, rawRequestBody, contentLength)
  }

  fun openResponseBody(response: Response): RealResponseBody {
    try {
      val contentType = response.header("Content-Type")
      val contentLength = codec.reportedContentLength(response)
      val rawSource = codec.openResponseBodySource(response)
      // The raw source is tied to this exchange with the codec's reported length, then buffered
      // before RealResponseBody wraps it.
      val source = ResponseBodySource(this, rawSource, contentLength)
      return RealResponseBody(contentType, contentLength, source.buffer())
    } catch (e: IOException) {
      eventListener.responseFailed(call, e)
      trackFailure(e)
      throw e
    }
  }

  fun readResponseHeaders(expectContinue: Boolean): ResponseBuilder? {
    try {
      val responseBuilder = codec.readResponseHeaders(expectContinue)
      // The codec may return null; a non-null builder gets this exchange attached.
      if (responseBuilder != null) {
        responseBuilder.exchange = this
      }
      return responseBuilder
    } catch (e: IOException) {
      eventListener.responseFailed(call, e)
      trackFailure(e)
      throw e
    }
  }

  fun responseHeadersStart() {
    eventListener.responseHeadersStart(call)
  }

  fun trackFailure(e: IOException) {
    hasFailure = true
    finder.trackFailure(e)
    val connection = codec.connection
    // Locked because noNewExchanges and the counters on this connection are shared with other
    // calls that use it.
    synchronized(connection) {
      if (e is StreamResetException) {
        when {
          // The first refused stream is tolerated. refusedStreamCount going from 0 to 1 changes
          // nothing, while a second refusal and any after it stop new exchanges and count a route
          // failure.
          e.errorCode == ErrorCode.REFUSED_STREAM -> {
            connection.refusedStreamCount++
            if (connection.refusedStreamCount > 1) {
              connection.noNewExchanges = true
              connection.routeFailureCount++
            }
          }

          // Any other reset code stops new exchanges, except CANCEL on a call that was already
          // canceled.
          e.errorCode != ErrorCode.CANCEL || !call.isCanceled() -> {
            connection.noNewExchanges = true
            connection.routeFailureCount++
          }

          else -> Unit // Ignore CANCEL errors after cancel is called.
        }
      } else if (!connection.isMultiplexed ||
        e is ConnectionShutdownException
      ) {
        // Non-multiplexed and shut-down connections take no new exchanges after any IOException.
        // The route is marked failed only if the connection never succeeded.
        connection.noNewExchanges = true
        if (connection.successCount == 0) {
          // This route never completed a call, so mark it as failed.
          connection.connectFailed(call.client, connection.route(), e)
          connection.routeFailureCount++
        }
      }
    }
  }

  fun writeRequestHeaders(request: Request) {
    try {
      eventListener.requestHeadersStart(call)
      codec.writeRequestHeaders(request)
      eventListener.requestHeadersEnd(call, request)
    } catch (e: IOException) {
      eventListener.requestFailed(call, e)
      trackFailure(e)
      throw e
    }
  }
}

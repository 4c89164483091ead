/*
 * Wraps a suspending API call so that failures come back as values. Each throwable except
 * cancellation is mapped to an ApiClientException code and message and turned into a failed
 * ApiResponse. The global response listener is then notified before the result is returned.
 */
package net.ellazo

import app.call.util.CoroutineUtils
import com.google.gson.JsonParseException
import com.torletor.http.ApiClientException
import com.torletor.http.ApiResponse
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
统一异常处理
 */
class ApiCallWrapper(private val api: suspend () -> ApiResponse<*>) {

    /**
     * This never throws for a failed api call. Every throwable except cancellation, which is
     * rethrown, becomes a failed ApiResponse, and
     * the listener sees success and failure alike.
     */
    suspend fun call(): ApiResponse<*> {
        // runCatching catches every Throwable, so cancellation has to be let through by hand.
        // Otherwise a cancelled coroutine would look like an ordinary failed response.
        val result = kotlin.runCatching { api() }.getOrElse { throwable ->
            if (throwable is CancellationException) throw throwable
            // Order matters because the first match wins. UnknownHostException and both timeout
            // types are IOExceptions, so they must come before the IOException branch. For
            // example, a SocketTimeoutException yields -4010 rather than -4000.
            val exception = when (throwable) {
                is HttpException -> {
                    // HTTP errors embed the status code and message, for example "Network
                    // anomaly(500,...)".
                    ApiClientException(
                        code = "-4000",
                        message = "Network anomaly(${throwable.code()},${throwable.message()})"
                    )
                }

                is UnknownHostException ->
                    ApiClientException(
                        code = "-4000",
                        message = "Network connection failed, please check and try again"
                    )

                is ConnectTimeoutException, is SocketTimeoutException ->
                    ApiClientException(
                        code = "-4010",
                        message = "Request timed out, please try again later"
                    )

                is IOException -> ApiClientException(
                    code = "-4000",
                    message = "Network anomaly(${throwable.message})"
                )

                is JsonParseException, is JSONException ->
                    ApiClientException(
                        code = "-4020",
                        message = "Data parsing error, please try again later"
                    )

                else -> ApiClientException(
                    code = "-4030",
                    message = "System error(${throwable.message})"
                )
            }
            // Carries the mapped code and message with null data, in place of a thrown exception.
            ApiResponse<Any?>(exception.code, exception.message, false, true, null)
        }
        // With no listener set, the safe call skips notification. The listener sees both real and
        // synthetic responses.
        CoroutineUtils.responseListener?.onHandle(result, null)
        return result
    }
}

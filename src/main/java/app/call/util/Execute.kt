package app.call.util

import com.torletor.http.ApiResponse

/**
 * Runs a request of app.remote (which answers its ApiResponse as Any?) through ApiCallWrapper, so
 * a failure comes back as a failed ApiResponse instead of an exception.
 */
suspend fun execute(call: suspend () -> Any?): ApiResponse<*> =
    ApiCallWrapper.call { call() as ApiResponse<*> }

/** [ApiCallWrapper.call] for a typed request: the answer keeps the request's data type. */
@Suppress("UNCHECKED_CAST")
suspend fun <T> ApiCallWrapper.Companion.execute(call: suspend () -> ApiResponse<T>): ApiResponse<T> =
    call(call) as ApiResponse<T>

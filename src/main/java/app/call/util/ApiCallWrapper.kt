package app.call.util

import android.util.Log
import com.torletor.http.ApiResponse

/**
 * Runs an API call through net.ellazo.ApiCallWrapper, so a failure comes back as a failed
 * ApiResponse instead of an exception. Repositories extend it; other callers use the companion.
 */
open class ApiCallWrapper {

    suspend fun safeApiCall(api: suspend () -> ApiResponse<*>): ApiResponse<*> =
        net.ellazo.ApiCallWrapper(api).call()

    companion object {
        suspend fun call(api: suspend () -> ApiResponse<*>): ApiResponse<*> =
            net.ellazo.ApiCallWrapper(api).call()

        /** As [call], typed: a failure comes back as a failed ApiResponse of the same type. */
        @Suppress("UNCHECKED_CAST")
        suspend fun <T> safeCall(api: suspend () -> ApiResponse<T>): ApiResponse<T> =
            net.ellazo.ApiCallWrapper(api).call() as ApiResponse<T>

        fun warn(tag: String, message: String) {
            Log.w(tag, message)
        }
    }
}

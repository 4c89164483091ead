package app.call.util

import android.util.Log
import com.torletor.http.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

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

        /** [upstream] with [action] run on each of its values (the compiled onEach, action first). */
        @Suppress("UNCHECKED_CAST")
        fun asFlow(action: suspend (Any?) -> Unit, upstream: Flow<*>): Flow<Any?> = (upstream as Flow<Any?>).onEach(action)

        /** Collects [flow] in [scope] (the compiled launchIn). */
        fun collectIn(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)

        fun warn(tag: String, message: String) {
            Log.w(tag, message)
        }
    }
}

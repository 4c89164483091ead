/*
 * Implements the request service by queueing each send on ThreadUtils.executor. The queued task
 * hands the request, with its callback wrapped in JsonResponseCallback, to the service from
 * NetworkServiceLoader. send returns at once. When no underlying service exists at run time, the
 * task only logs a warning and the caller's callback is never invoked.
 */
package com.kwai.network.core

import android.text.TextUtils

class NetworkServiceImpl : CrashReportService {

    class NetworkRequestTask<T> (
        val request: CrashReportService.Request?,
        val callback: CrashReportService.ResponseCallback<T>?
    ) : Runnable {
        override fun run() {
            request?.let {
                // The lane id is always empty, so no trace header is added.
                val token = ""
                if (!TextUtils.isEmpty(token)) {
                    (it as HttpRequest).headers["trace-context"] = "{\"laneId\":\"$token\"}"
                }
            }
            NetworkServiceLoader.getService()?.send(request, JsonResponseCallback(callback))
                ?: run {
                    AdLogger.w("NetworkService", "network service is null")
                }
        }
    }

    override fun <T> send(request: CrashReportService.Request?, callback: CrashReportService.ResponseCallback<T>?) {
        ThreadUtils.executor.submit(NetworkRequestTask(request, callback))
    }

    override fun isAvailable(): Boolean {
        return super.isAvailable()
    }
}

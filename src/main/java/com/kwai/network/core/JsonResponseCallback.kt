/*
 * Wraps a response callback so that raw string replies are parsed into an ApiResponse envelope,
 * and posts every delegate call through the registered ChatController instead of running it on the
 * calling thread. Each reply is also recorded as a success or failure in RequestStatsRecorder. The
 * data field is kept as a string or parsed into an IJsonParse instance of the delegate's data
 * class. That class comes either from a ParsedCallback or from the first type argument of the
 * delegate's first generic interface. Only status 200 reaches onSuccess.
 */
package com.kwai.network.core

import android.text.TextUtils
import com.kuaishou.commercial.utility.ioc.ServiceManager
import com.kwai.network.core.CrashReportService.ResponseCallback.HttpResponse
import org.json.JSONObject
import java.lang.reflect.ParameterizedType

class JsonResponseCallback<T>(val delegate: CrashReportService.ResponseCallback<T>?) :
    CrashReportService.ResponseCallback<T> {

    override fun onFailure(
        request: CrashReportService.Request?,
        e: Exception?,
        httpResponse: HttpResponse
    ) {
        postToMainThread {
            delegate?.onFailure(request, e, httpResponse)
        }
        RequestStatsRecorder.recordFailure(request)
    }

    override fun onSuccess(
        request: CrashReportService.Request?,
        result: Any?,
        httpResponse: HttpResponse
    ) {
        val inputData = result as String?
        RequestStatsRecorder.recordSuccess(request)
        // An empty or null body counts as success only for HEAD requests, which get null data;
        // every other method gets HttpEmptyException.
        if (inputData.isNullOrEmpty()) {
            postToMainThread {
                if (TextUtils.equals((request as HttpRequest?)?.method, "HEAD")) {
                    delegate?.onSuccess(request, null, httpResponse)
                } else {
                    delegate?.onFailure(request, HttpEmptyException(), httpResponse)
                }
            }
            return
        }
        val data = run {
            val callbackInner = delegate
            // Parsed callbacks carry their data class; others are read from the generic interface.
            try {
                if (callbackInner is CrashReportService.ParsedCallback<*>) {
                    val responseData: ApiResponse<Any> = ApiResponse()
                    val rootJsonObject = JSONObject(inputData)
                    rootJsonObject.optInt("port")
                    rootJsonObject.optString("host")
                    responseData.status = rootJsonObject.optInt("status")
                    responseData.message = rootJsonObject.optString("message")
                    rootJsonObject.optString("timestamp")
                    val resultStr = rootJsonObject.optString("data")
                    // The class is compared by its toString text, so only java.lang.String keeps
                    // data raw; data "abc" stays the string "abc".
                    if (TextUtils.equals("class java.lang.String", callbackInner.dataClass.toString())) {
                        responseData.data = resultStr
                    } else {
                        // optString gives an empty string for a missing data key, so an absent
                        // payload leaves data null and no class is instantiated.
                        if (TextUtils.isEmpty(resultStr)) {
                            responseData.data = null
                        } else {
                            // The data class needs a public no-argument constructor and must
                            // implement IJsonParse; otherwise the exception goes to the catch
                            // below.
                            val resultData = callbackInner.dataClass.newInstance()
                            val parse = resultData as IJsonParse
                            val resultJsonObject = JSONObject(resultStr)
                            parse.parseJson(resultJsonObject)
                            responseData.data = parse
                        }
                    }
                    return@run responseData
                }
            } catch (e: Exception) {
                // After a parse error in this branch the failure is the only callback the delegate
                // gets.
                postToMainThread {
                    callbackInner?.onFailure(request, e, httpResponse)
                }
                return@run null
            }
            // Reached only when the delegate is not a ParsedCallback; a null delegate yields no
            // data and no callback.
            if (callbackInner != null) {
                val genericInterfaces = callbackInner.javaClass.genericInterfaces
                if (genericInterfaces != null) {
                    try {
                        // ResponseCallback<KNData> gives KNData here. A class with no interfaces,
                        // or a raw first interface, throws and is reported as a failure.
                        val type = genericInterfaces[0]
                        val clazz = (type as ParameterizedType).actualTypeArguments[0]
                        val responseData: ApiResponse<Any> = ApiResponse()
                        val rootJsonObject = JSONObject(inputData)
                        rootJsonObject.optInt("port")
                        rootJsonObject.optString("host")
                        responseData.status = rootJsonObject.optInt("status")
                        responseData.message = rootJsonObject.optString("message")
                        rootJsonObject.optString("timestamp")
                        val resultStr = rootJsonObject.optString("data")
                        if (TextUtils.equals("class java.lang.String", clazz.toString())) {
                            responseData.data = resultStr
                        } else {
                            if (TextUtils.isEmpty(resultStr)) {
                                responseData.data = null
                            } else {
                                val resultData = (clazz as Class<*>).newInstance()
                                val parse = resultData as IJsonParse
                                val resultJsonObject = JSONObject(resultStr)
                                parse.parseJson(resultJsonObject)
                                responseData.data = parse
                            }
                        }
                        return@run responseData
                    } catch (e: Exception) {
                        postToMainThread {
                            delegate?.onFailure(request, e, httpResponse)
                        }
                    }
                }
            }
            null
        }
        data?.let {
            postToMainThread {
                // A reply like {"status":500,"message":"x"} becomes onFailure with
                // HttpDataException(500, "x"), even though the HTTP call itself succeeded.
                if (it.status == 200) {
                    delegate?.onSuccess(request, it, httpResponse)
                } else {
                    delegate?.onFailure(request, HttpDataException(it.status, it.message), httpResponse)
                }
            }
        }
    }

    /**
     * If no ChatController is registered, the runnable is dropped and the delegate is never
     * notified.
     */
    fun postToMainThread(runnable: Runnable) {
        ServiceManager.get(ChatController::class.java)?.post(runnable)
    }
}

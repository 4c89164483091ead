/*
 * Builds JSON ad requests for reward video or interstitial placements, sends them through the
 * registered CrashReportService, and turns the parsed reply into one KNAdInfo or an AdError code.
 * Callers first call buildRequest, which can return null after it has already reported an error.
 * They then pass that result to loadAdInfo, whose RewardAdCallback parses the reply as KNData and
 * hands the first ad to the callback.
 */
package com.kwai.network.core

import android.text.TextUtils
import com.kuaishou.commercial.utility.ioc.ServiceManager
import com.kwai.network.core.CrashReportService.ResponseCallback.HttpResponse
import com.kwai.network.framework.adCommon.model.KNAdInfo
import com.kwai.network.framework.adCommon.model.KNData
import com.kwai.network.framework.adRequest.info.Impression

object AdRequestHelper {

    /**
     * Reads the extra stored under the request's own hash code; a missing or null entry gives an
     * empty string.
     */
    fun getExtraFromRequest(adRequest: AdLoader.AdRequest): String {
        return adRequest.extras[adRequest.hashCode().toString()] as String? ?: ""
    }

    fun loadAdInfo(
        request: CrashReportService.Request?,
        callback: Callback<KNAdInfo>,
        onError: (AdError.Code) -> Unit
    ) {
        // A null request, which buildRequest returns after reporting an error, sends nothing, and
        // so does a missing CrashReportService.
        request?.let {
            ServiceManager.get(CrashReportService::class.java)
                ?.send(
                    request,
                    RewardAdCallback(callback, onError, KNData::class.java)
                )
        }
    }

    fun buildRequest(
        posId: String,
        request: AdLoader.AdRequest,
        isRewardVideo: Boolean,
        errorCallback: (AdError.Code) -> Unit
    ): CrashReportService.Request? {
        val impression = Impression()
        impression.tagId = request.tagId
        val extraMap = request.extras
        (extraMap["bidfloorcur"] as String?)?.let {
            if (it.isNotEmpty()) it else null
        }?.let { impression.bidFloorCur = it }

        (extraMap["bidfloor"] as String?)?.let {
            if (it.isNotEmpty()) it else null
        }?.let {
            // A non-numeric value such as "abc" resets the floor to 0.0, reports BID_FLOOR_ERROR
            // and returns null; "1.5" sets the floor to 1.5.
            val result = runCatching { impression.bidFloor = it.toDouble() }
            if (result.exceptionOrNull() != null) {
                impression.bidFloor = 0.0
                errorCallback.invoke(AdError.Code.BID_FLOOR_ERROR)
                return null
            }
        }
        val impressions = listOf(impression)
        // adType is put after the common parameters, so it replaces any adType they contain.
        val buildParams = buildMap<String, Any?> {
            putAll(ParamsHelper.buildCommonParams(impressions, posId, request))
            put("adType", if (isRewardVideo) "KN_REWARD_VIDEO" else "KN_INTERSTITIAL")
        }
        val requestBody: HttpRequest = JsonHttpRequest()
        requestBody.bodyType = RequestBodyType.HTTP_JSON
        // Pairs with an empty key are skipped; null values are still copied.
        buildParams.forEach {
            if (!TextUtils.isEmpty(it.key)) {
                requestBody.params[it.key] = it.value
            }
        }
        return requestBody
    }

    class RewardAdCallback<T>(
        val callback: Callback<KNAdInfo>,
        val onError: (AdError.Code) -> Unit,
        cls: Class<T>?
    ) : CrashReportService.ParsedCallback<T>(cls) {
        override fun onFailure(
            request: CrashReportService.Request?,
            e: Exception?,
            httpResponse: HttpResponse
        ) {
            AdLogger.i("InterstitialRewardAdNet", "onFailure httpResponse:${httpResponse.code} ${httpResponse.message}")
            onError.invoke(AdErrorMapper.fromHttpResponse(httpResponse.code, httpResponse.message))
        }

        override fun onSuccess(request: CrashReportService.Request?, result: T, httpResponse: HttpResponse) {
            handleAdData(result as KNData?, httpResponse)
        }

        /**
         * Only the first ad of adList is used, and it is registered with AdDataObserver before the
         * callback gets it. Null data, a null or empty list, or a null first entry all end in
         * NO_FILL.
         */
        fun handleAdData(data: KNData?, httpResponse: HttpResponse) {
            if (data != null) {
                val adData = data.adList
                if (adData != null) {
                    val adInfo = adData.firstOrNull() as KNAdInfo?
                    if (adInfo != null) {
                        val provider = KNAdInfoProvider(adInfo)
                        ServiceManager.get(AdDataObserver::class.java)?.observe(adInfo, "knAdInfo", provider)
                        callback.onResult(adInfo)
                        return
                    }
                }
            }
            onError.invoke(AdError.Code.NO_FILL)
        }
    }
}

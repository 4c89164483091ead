/*
 * Runs one rewarded-ad request per loader. It generates a track id, announces the start to the
 * config listener and to a strategy report, then sends the request through AdRequestHelper with a
 * success callback object and a shared failure lambda.
 */
package com.kwai.network.core

import adrequest.KwaiAdRequest
import adrequest.KwaiRequestConfig
import bidding.BiddingRequestBase
import app.ads2.AdErrorCode
import loader.KwaiAdLoader
import org.json.JSONObject

class RewardAdLoader(@JvmField val adConfig: KwaiRequestConfig) : KwaiAdLoader {
    @JvmField
    var rewardAd: RewardAd? = null

    @JvmField
    var trackId: String? = null

    override fun loadAd(request: BiddingRequestBase) {
        (request as KwaiAdRequest).run request@{
            // A non-empty track id means a load already began. The listener then gets
            // REQUEST_TIMES_ERROR, and no new id or request is made.
            if (!trackId.isNullOrEmpty()) {
                RewardLogger.logError(trackId, AdErrorCode.REQUEST_TIMES_ERROR.message)
                adConfig.listener.onAdLoadFailed(
                    this@RewardAdLoader.trackId,
                    AdErrorCode.REQUEST_TIMES_ERROR
                )
                return
            }
            trackId = TrackIdGenerator.generate(unitId)
            adConfig.listener.onAdLoadStart(trackId)

            val unitLogicId = trackId
            // The request's own hash code keys the track id in its extra params. A null id is
            // stored as an empty string.
            extParams.put(hashCode().toString(), unitLogicId ?: "")
            RewardLogger.log(trackId, "reward start loadAd")
            CustomLoggerInitializer.fastStrategy.report(
                    "alliance_request_start",
                    JSONObject().apply {
                        unitLogicId?.let { put("track_id", it) }
                    })

            val successCallback = RewardSuccessCallback(this@RewardAdLoader, request)
            // The same lambda goes to both buildRequest and loadAdInfo. Build failures and load
            // failures alike log the code, report a finish event with success 0 and creative id 0,
            // and then notify the listener.
            val failureCallback = { errorCode: AdErrorCode ->
                RewardLogger.log(trackId, "reward request failed code = ${errorCode.errorCode} msg = ${errorCode.message}")
                val creatId: Long? = 0L
                val trackId: String? = this@RewardAdLoader.trackId
                val failMsg: String? = errorCode.message
                CustomLoggerInitializer.fastStrategy.report(
                    "alliance_request_finish",
                    JSONObject().apply {
                        put("success", 0)
                        put("has_riaid", 0)
                        failMsg?.let { put("msg", it) }
                        trackId?.let { put("track_id", it) }
                        creatId?.let { put("creative_id", it) }
                    }
                )
                adConfig.listener.onAdLoadFailed(this@RewardAdLoader.trackId, errorCode)
            }

            AdRequestHelper.loadAdInfo(
                AdRequestHelper.buildRequest(
                    AdRequestHelper.getExtraFromRequest(request),
                    request,
                    true,
                    failureCallback
                ),
                successCallback,
                failureCallback
            )
        }
    }

    override fun release() {
        // The cache key is the reward ad's hash code as text. With no ad, Kotlin's null hashCode
        // gives the key "0".
        val cachedRewardAd: CachedRewardAd? = AdCache.get(rewardAd.hashCode().toString(), CachedRewardAd::class.java)
        RewardLogger.log(cachedRewardAd?.trackId, "release rewardAd")
    }
}

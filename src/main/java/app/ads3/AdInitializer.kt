/*
 * Fetches the ad configuration and keeps its four id lists in CloseLogger's shared fields. It then
 * starts only the ad kinds whose list is non-empty. Rewarded and interstitial lists start the
 * auto-ad SDKs and send an "ad_start" event. Splash ids are saved to preferences before splash ads
 * load, and native ids are preloaded.
 */
package app.ads3

import android.content.Context
import app.callback2.AdLoader
import app.call.util.ApiCallWrapper
import app.interstitial.RewardVideoInitListener
import app.interstitial.InterstitialInitListener
import app.prefs.putAdSplashIds
import app.provider.ActivityProvider
import app.remote.EmptyPostClientContinuation
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.ad.AdConfig
import kotlinx.coroutines.runBlocking
import tracking.AnalyticsTracker

class AdInitializer(private val context: Context) {

    suspend fun initialize() {
        // Casts the call result, with the unchecked warning suppressed.
        @Suppress("UNCHECKED_CAST")
        val config: ApiResponse<AdConfig> = ApiCallWrapper.safeCall { EmptyPostClientContinuation(CloseLogger.repository) as ApiResponse<AdConfig> }
        // If the response has no data, all four fields become null and every branch below is
        // skipped.
        CloseLogger.rewardAdIds = config.data?.rewardAdIds
        CloseLogger.interstitialAdIds = config.data?.interstitialAdIds
        CloseLogger.nativeAdIds = config.data?.nativeAdIds
        CloseLogger.splashIds = config.data?.splashIds

        if (!CloseLogger.rewardAdIds.isNullOrEmpty()) {
            val placementIds = CloseLogger.rewardAdIds!!.toTypedArray()
            // An SDK init failure is only printed, so "ad_start" is still tracked for that kind.
            try {
                ATRewardVideoAutoAd.init(context, placementIds, RewardVideoInitListener())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val trackMap = LinkedHashMap<String, String>()
            trackMap["step"] = "ad_start"
            trackMap["type"] = "rv"
            AnalyticsTracker.trackWithMap("MaxTrack", trackMap)
        }
        if (!CloseLogger.interstitialAdIds.isNullOrEmpty()) {
            val placementIds = CloseLogger.interstitialAdIds!!.toTypedArray()
            try {
                ATInterstitialAutoAd.init(context, placementIds, InterstitialInitListener())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val trackMap = LinkedHashMap<String, String>()
            trackMap["step"] = "ad_start"
            trackMap["type"] = "inter"
            AnalyticsTracker.trackWithMap("MaxTrack", trackMap)
        }
        // Splash handling also touches user preferences, so it needs the Context given at
        // construction.
        if (!CloseLogger.splashIds.isNullOrEmpty()) {
            val activity = ActivityProvider.userPreferences(context)
            // runBlocking holds the current thread until the ids are stored, so persistence
            // finishes before loadSplashAds is called.
            runBlocking { activity.putAdSplashIds(CloseLogger.splashIds!!.toSet()) }
            AdLoader.loadSplashAds(context, CloseLogger.splashIds!!.toTypedArray(), true)
        }
        if (!CloseLogger.nativeAdIds.isNullOrEmpty()) {
            AdLoader.preloadNativeAds(context, CloseLogger.nativeAdIds!!.toTypedArray())
        }
    }
}

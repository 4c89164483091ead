/*
 * Requests native and splash ads through the AnyThink SDK and keeps them in maps keyed by
 * placement id, which all callers share through the companion object. It also shows rewarded
 * videos and picks the ready placement with the top eCPM. SplashAdHandler removes a dismissed
 * splash ad and calls loadSplashAds to replace it.
 */
package app.callback2

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.nativead.api.ATNative
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.splashad.api.ATSplashAd
import java.util.HashMap
import java.util.LinkedHashMap

abstract class AdLoader {

    companion object {
        val loadedNativeAds = LinkedHashMap<String, ATNative>()
        val loadedSplashAds = LinkedHashMap<String, ATSplashAd>()

        fun preloadNativeAds(
            context: Context,
            placementIds: Array<String>,
        ) {
            // One extras map with width 292 dp and height 45 dp, converted to pixels, is passed to
            // every native ad in the loop. At density 2.0 that gives 584 by 90 px.
            val extras = HashMap<String, Any>()
            extras["key_width"] = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                292f,
                context.resources.displayMetrics
            ).toInt()
            extras["key_height"] = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                45f,
                context.resources.displayMetrics
            ).toInt()

            // If an id is repeated, a second request is made and its ATNative overwrites the first
            // one in the map.
            placementIds.forEach { adUnitId ->
                ATNative.entryAdScenario(adUnitId, "")

                val nativeAd = ATNative(context, adUnitId, null)
                nativeAd.setLocalExtra(extras)
                nativeAd.makeAdRequest()

                loadedNativeAds[adUnitId] = nativeAd
            }
        }

        fun loadSplashAds(
            context: Context,
            placementIds: Array<String>,
            useDelay: Boolean
        ) {
            // With useDelay true, every stored splash ad is dropped first. With false, other
            // placements stay and only the listed ids are replaced.
            if (useDelay) loadedSplashAds.clear()

            placementIds.forEach { id ->
                loadedSplashAds[id] = ATSplashAd(context, id, null).also { ad ->
                    ad.loadAd()
                }
            }
        }

        fun showRewardVideo(
            context: Activity,
            adUnit: String,
            openSubject: AudioCompletionListener?
        ): Boolean {
            ATRewardVideoAd.entryAdScenario(adUnit, null)

            // A new ATRewardVideoAd is built on each call. show runs only if the SDK already
            // reports it ready; otherwise the method returns false and requests no load itself.
            val ad = ATRewardVideoAd(context, adUnit)
            ad.setAdListener(NoOpClickListener(openSubject, 1))
            return if (ad.isAdReady) {
                ad.show(context)
                true
            } else {
                false
            }
        }

        /**
         * Returns the ready rewarded placement with the highest eCPM, or null if none is ready.
         */
        fun selectBestRewardedPlacement(placements: List<String>?): String? {
            if (placements.isNullOrEmpty()) return null
            // Null or empty input returns null. Example: if a is ready with eCPM 1.5 and b is not
            // ready, only a survives the filter and its placement id is returned.
            return placements.map {
                ATRewardVideoAutoAd.checkAdStatus(it)
            }.filter { it.isReady }.maxByOrNull {
                it.atTopAdInfo.ecpm
            }?.atTopAdInfo?.placementId
        }

        /**
         * Returns the ready interstitial placement with the highest eCPM,
         * falling back to the best rewarded placement.
         */
        fun selectBestPlacement(
            rewardedPlacements: List<String>?,
            interstitialPlacements: List<String>?,
        ): String? {
            val bestReward = selectBestRewardedPlacement(rewardedPlacements)
            // Interstitials are chosen the same way: a null or empty list, or no ready placement,
            // gives null.
            val bestInterstitial = interstitialPlacements?.takeIf { it.isNotEmpty() }?.map { adUnit ->
                ATInterstitialAutoAd.checkAdStatus(adUnit)
            }?.filter { it.isReady }?.maxByOrNull {
                it.atTopAdInfo.ecpm
            }?.atTopAdInfo?.placementId

            if (bestReward != null && bestInterstitial != null) {
                val rewardStatus = ATRewardVideoAutoAd.checkAdStatus(bestReward)
                val interstitialStatus = ATInterstitialAutoAd.checkAdStatus(bestInterstitial)
                // Both top eCPMs are read but not compared.
                rewardStatus.atTopAdInfo.ecpm
                interstitialStatus.atTopAdInfo.ecpm
            }
            // Any ready interstitial wins whatever its eCPM. The rewarded choice is returned only
            // when no interstitial is ready, and null when neither is.
            return bestInterstitial ?: bestReward
        }
    }
}

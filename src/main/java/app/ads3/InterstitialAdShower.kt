/*
 * Asks the server whether an ad should play for a source and optional code. If so, it shows an ad
 * only while the app is in the foreground and no call is active. A placement is chosen from the
 * shared rewarded and interstitial id lists. The chosen id's list decides the format: an
 * interstitial through the SDK, or a rewarded video through AdLoader. An AdEventListener of type 0
 * tracks the events.
 */
package app.ads3

import app.callback2.AdLoader
import app.callback2.CallbackAdapter
import app.remote.ImageLoader
import com.anythink.interstitial.api.ATInterstitial
import com.torletor.uibase.route.provider.ITelephoneService
import java.lang.ref.WeakReference
import navigation.ActivityTracker

class InterstitialAdShower(private val source: String, private val code: String?) {

    suspend fun show() {
        // The code key is sent only when code is non-empty.
        val response = CloseLogger.repository.isPlayAdScenes(ImageLoader.newJsonObject().apply {
            put("source", source)
            if (!code.isNullOrEmpty()) {
                put("code", code)
            }
        })
        if (response.isSuccess && response.data?.isPlayAd == true) {
            // Example: source "chat" with code "5" gives "chat_5". A null or empty code gives
            // "chat".
            val placementId = source + if (!code.isNullOrEmpty()) "_$code" else ""
            if (!ActivityTracker.isInBackground) {
                // This cast runs outside the try below, so a failure here reaches the caller.
                if (!(CloseLogger.telephoneService.value as ITelephoneService).isCalling) {
                    try {
                        val bestPlacement = AdLoader.selectBestPlacement(CloseLogger.rewardAdIds, CloseLogger.interstitialAdIds)
                        if (bestPlacement != null) {
                            val activity = ActivityTracker.topActivity ?: return
                            val listener: WeakReference<AdEventListener> = WeakReference(AdEventListener(placementId, 0))
                            // The interstitial list is checked first, so an id found in both lists
                            // is shown as an interstitial.
                            if (!CloseLogger.interstitialAdIds.isNullOrEmpty() && CloseLogger.interstitialAdIds!!.contains(bestPlacement)) {
                                val adEventListener = listener.get()
                                ATInterstitial.entryAdScenario(bestPlacement, null)
                                val interstitialAd = ATInterstitial(activity, bestPlacement)
                                interstitialAd.setAdListener(CallbackAdapter(adEventListener, 0))
                                // Nothing is shown when no interstitial is loaded yet, and no load
                                // is requested here.
                                if (interstitialAd.isAdReady) {
                                    interstitialAd.show(activity)
                                }
                            } else if (!CloseLogger.rewardAdIds.isNullOrEmpty() && CloseLogger.rewardAdIds!!.contains(bestPlacement)) {
                                // The same tracking listener is handed to the rewarded-video path.
                                AdLoader.showRewardVideo(activity, bestPlacement, listener.get())
                            }
                        }
                    } catch (e: Exception) {
                        // Errors from placement selection or showing are printed and swallowed.
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}

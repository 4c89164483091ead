package app.callback2

import android.app.Activity
import app.ads3.AdRevenueSender
import app.ads3.CloseLogger
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import kotlinx.coroutines.launch
import splash.SplashDoneAction

/**
 * Listener for tracking splash ad lifecycle events and firing revenue callbacks.
 *
 * @property dismissCallback Called when the splash ad is dismissed or fails.
 * @property activity The activity context for reloading ads.
 */
class SplashAdHandler(
    dismissCallback: SplashDoneAction?,
    val activity: Activity,
) : ATSplashAdListener {
    /**
     * The same callback ends the splash on dismiss, load timeout and no-fill, so the caller moves
     * on whether or not an ad was shown.
     */
    val dismissCallback: (() -> Unit)? = dismissCallback
    // The revenue sink of app.home.ReportDefaults (kind 8): each impression is sent in the background.
    val revenueCallback: ((AdInfo) -> Unit)? = { adInfo -> CloseLogger.scope.launch { AdRevenueSender(adInfo).send() } }

    /**
     * Called when the splash ad is clicked (no action needed).
     *
     * @param entity The current ad info entity.
     */
    override fun onAdClick(entity: ATAdInfo?) {
    }

    /**
     * Called when the splash ad is dismissed. Drops it from the loaded ads, reloads it
     * and calls the dismiss callback.
     *
     * @param entity The current ad info entity.
     * @param info Extra splash ad information.
     */
    override fun onAdDismiss(
        entity: ATAdInfo,
        info: ATSplashAdExtraInfo?,
    ) {
        // The shown ad is removed first. loadSplashAds then stores a fresh ATSplashAd under the
        // same placement id.
        AdLoader.loadedSplashAds.remove(entity.placementId)
        // With useDelay = false the map is not cleared, so other preloaded splash placements stay
        // available.
        AdLoader.loadSplashAds(activity, arrayOf(entity.placementId), useDelay = false)
        dismissCallback?.invoke()
    }

    /**
     * Called when the splash ad loads successfully (no action needed).
     */
    override fun onAdLoaded(isBidding: Boolean) {
    }

    /**
     * Called when the splash ad is shown. Passes the ad's revenue info to the revenue callback.
     *
     * @param entity The current ad info entity.
     */
    override fun onAdShow(entity: ATAdInfo) {
        // This fires on every show. Null string fields become empty strings, so AdInfo never
        // carries null.
        revenueCallback?.invoke(
            AdInfo(
                countryCode = entity.country.orEmpty(),
                revenue = entity.publisherRevenue.toDouble(),
                networkName = entity.networkName.orEmpty(),
                adUnitld = entity.networkPlacementId.orEmpty(),
                adFormat = entity.format.orEmpty(),
                currency = entity.currency.orEmpty()
            )
        )
    }

    /**
     * Called when splash ad loading times out.
     */
    override fun onAdLoadTimeout() {
        dismissCallback?.invoke()
    }

    /**
     * Called when no splash ad is available due to an error.
     *
     * @param error The error details.
     */
    override fun onNoAdError(error: AdError?) {
        dismissCallback?.invoke()
    }
}

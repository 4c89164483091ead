package app.callback2

import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoListener

/**
 * The rewarded-video listener of AdLoader.showRewardVideo: [subject] is told once the user has
 * earned the reward. A subject that is ItemCallbacks also hears the ad's life as the interstitial
 * callbacks do: loaded (onStop), failed (onStart), shown with its impression (onAdded, onRemoved)
 * and closed (onReset).
 */
class NoOpClickListener(private val subject: AudioCompletionListener?, private val kind: Int) : ATRewardVideoListener {

    private val callbacks: ItemCallbacks? get() = subject as? ItemCallbacks

    override fun onReward(atAdInfo: ATAdInfo?) {
        subject?.onCompletion()
    }

    override fun onRewardedVideoAdLoaded() {
        callbacks?.onStop()
    }

    override fun onRewardedVideoAdFailed(adError: AdError?) {
        Log.i("AdLoader", "reward video failed: " + adError?.fullErrorInfo)
        callbacks?.onStart()
    }

    override fun onRewardedVideoAdPlayStart(atAdInfo: ATAdInfo?) {
        val callbacks = callbacks ?: return
        if (atAdInfo == null) return
        val adInfo = AdInfo(
            countryCode = atAdInfo.country.orEmpty(),
            revenue = atAdInfo.publisherRevenue.toDouble(),
            networkName = atAdInfo.networkName.orEmpty(),
            adUnitld = atAdInfo.networkPlacementId.orEmpty(),
            adFormat = atAdInfo.format.orEmpty(),
            currency = atAdInfo.currency.orEmpty()
        )
        callbacks.onAdded(adInfo)
        callbacks.onRemoved(adInfo)
    }

    override fun onRewardedVideoAdPlayEnd(atAdInfo: ATAdInfo?) {}

    override fun onRewardedVideoAdPlayFailed(adError: AdError?, atAdInfo: ATAdInfo?) {
        Log.i("AdLoader", "reward video play failed: " + adError?.fullErrorInfo)
        callbacks?.onStart()
    }

    override fun onRewardedVideoAdClosed(atAdInfo: ATAdInfo?) {
        callbacks?.onReset()
    }

    override fun onRewardedVideoAdPlayClicked(atAdInfo: ATAdInfo?) {}
}

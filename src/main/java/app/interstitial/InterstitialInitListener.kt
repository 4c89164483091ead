package app.interstitial

import android.util.Log
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener

/**
 * Auto-load listener of the interstitial placements that AdInitializer starts: only logs.
 */
class InterstitialInitListener : ATInterstitialAutoLoadListener {

    override fun onInterstitialAutoLoaded(placementId: String?) {
        Log.i("AdFactory", "cacheInterstitialAd onInterstitialAutoLoaded:$placementId")
    }

    override fun onInterstitialAutoLoadFail(placementId: String?, adError: AdError?) {
        Log.i("AdFactory", "cacheInterstitialAd onInterstitialAutoLoadFail:$placementId")
        Log.i("AdFactory", "cacheInterstitialAd onInterstitialAutoLoadFail error:" + adError?.fullErrorInfo)
    }
}

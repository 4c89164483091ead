package app.interstitial

import android.util.Log
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener

/**
 * Auto-load listener of the rewarded placements that AdInitializer starts: only logs. (The same
 * listener is merged into app.image.ImageEngineImpl, which is not in the build.)
 */
class RewardVideoInitListener : ATRewardVideoAutoLoadListener {

    override fun onRewardVideoAutoLoaded(s2: String?) {
        Log.i("AdFactory", "cacheRewardAdVideo onRewardVideoAutoLoaded:$s2")
    }

    override fun onRewardVideoAutoLoadFail(s2: String?, e1: AdError?) {
        Log.i("AdFactory", "cacheRewardAdVideo onRewardVideoAutoLoadFail:$s2")
        Log.i("AdFactory", "cacheRewardAdVideo onRewardVideoAutoLoadFail error:" + e1?.fullErrorInfo)
    }
}

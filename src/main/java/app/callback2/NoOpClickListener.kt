package app.callback2

import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoListener

/**
 * The rewarded-video listener of AdLoader.showRewardVideo: [subject] is told once the user has
 * earned the reward; the rest is only logged.
 */
class NoOpClickListener(private val subject: AudioCompletionListener, private val kind: Int) : ATRewardVideoListener {

    override fun onReward(atAdInfo: ATAdInfo?) {
        subject.onCompletion()
    }

    override fun onRewardedVideoAdLoaded() {}

    override fun onRewardedVideoAdFailed(adError: AdError?) {
        Log.i("AdLoader", "reward video failed: " + adError?.fullErrorInfo)
    }

    override fun onRewardedVideoAdPlayStart(atAdInfo: ATAdInfo?) {}

    override fun onRewardedVideoAdPlayEnd(atAdInfo: ATAdInfo?) {}

    override fun onRewardedVideoAdPlayFailed(adError: AdError?, atAdInfo: ATAdInfo?) {
        Log.i("AdLoader", "reward video play failed: " + adError?.fullErrorInfo)
    }

    override fun onRewardedVideoAdClosed(atAdInfo: ATAdInfo?) {}

    override fun onRewardedVideoAdPlayClicked(atAdInfo: ATAdInfo?) {}
}

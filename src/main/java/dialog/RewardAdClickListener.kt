/*
 * Handles the two buttons of RewardVideoAdDialog: code 0 closes the dialog, and any other code
 * tries to play a rewarded video. A play is attempted only when all of these hold: the dialog has
 * reward info and an activity, the info allows playing, ad ids exist, the app is in the foreground
 * and no phone call is active. When the video finishes, the callback sets the dialog's claim flag
 * and calls claimReward. The click itself only disables the button or shows a toast.
 */
package dialog

import android.view.View
import app.ads3.CloseLogger as AdCenter
import app.callback2.AdLoader
import app.scheduler.ToastHelper
import com.parax.chat.maker.lite.R
import navigation.ActivityTracker
import tracking.AnalyticsTracker

class RewardAdClickListener(private val owner: RewardVideoAdDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                owner.dismissSafely()
            }
            else -> {
                if (owner.rewardInfo != null && owner.activity != null) {
                    if (owner.rewardInfo!!.isPlayAd) {
                        AnalyticsTracker.trackWithMap("click_watch", linkedMapOf(
                            "type" to "coin"
                        ))
                        val onAdFinished = {
                            owner.claim = true
                            owner.claimReward()
                        }
                        // isOver stays false when a precondition fails, when no placement or top
                        // activity is found, or when showing throws; false leads to the
                        // can-not-play toast.
                        var isOver = false
                        val adValues = AdCenter.rewardAdIds
                        if (!adValues.isNullOrEmpty() && !ActivityTracker.isInBackground &&
                            !AdCenter.telephoneService.value.isCalling()
                        ) {
                            try {
                                val placement = AdLoader.selectBestRewardedPlacement(AdCenter.rewardAdIds)
                                val activity = if (placement != null) ActivityTracker.topActivity else null
                                if (placement != null && activity != null) {
                                    isOver = AdLoader.showRewardVideo(activity, placement) { onAdFinished() }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        if (isOver) {
                            // Clearing rewardInfo makes further taps skip the whole branch until
                            // the dialog's initData loads it again.
                            owner.rewardInfo = null
                            owner.binding.watchAd.isEnabled = false
                            owner.binding.watchAd.alpha = 0.3f
                        } else {
                            owner.context?.let { ToastHelper.showResource(R.string.str_can_not_play_ad, it) }
                        }
                    } else {
                        // When the info says the ad cannot be played, its toastMessage is shown
                        // instead.
                        owner.context?.let {
                            ToastHelper.showMessage(it, owner.rewardInfo?.toastMessage.toString())
                        }
                    }
                }
            }
        }
    }
}

/*
 * Routes ad SDK callbacks according to a type code fixed at construction. Type 0 treats the target
 * as a placement string and sends interstitial events and revenue to AnalyticsTracker. Type 1
 * forwards each callback to a wrapped ItemCallbacks and reports revenue on removal. Any other type
 * treats the target as a RewardVideoAdDialog and sends rewarded-video events. Revenue upload and
 * reward claiming run as coroutines, so these callbacks return without waiting for them.
 */
package app.ads3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.callback2.ItemCallbacks
import app.callback2.RemoveParams
import dialog.RewardClaimJob
import dialog.RewardVideoAdDialog
import app.sdk.DisplayUtil
import views.ViewFinder
import com.parax.chat.maker.lite.R
import com.torletor.chat.view.im.ImClickListener
import kotlinx.coroutines.launch
import navigation.ActivityTracker
import tracking.AnalyticsTracker

/**
 * The runtime type of target must match the type code: a String for 0, an ItemCallbacks or null
 * for 1, and a RewardVideoAdDialog otherwise. A mismatch throws ClassCastException at the cast.
 */
class AdEventListener(private val target: Any?, private val type: Int) : ItemCallbacks() {

    /**
     * Revenue callback: types 0 and other build the same "ad_revenue_MAX" payload and differ only
     * in placement and source. Type 1 forwards the info untouched.
     */
    override fun onAdded(info: RemoveParams) {
        val adFormat = info.adFormat
        val adUnitId = info.adUnitld
        val networkName = info.networkName
        val revenue = info.revenue
        val countryCode = info.countryCode
        when (type) {
            0 -> {
                // A null target fails this cast too, because the target is cast to a non-null
                // String.
                val placement = target as String
                val map = LinkedHashMap<String, Any>()
                map["countryCode"] = countryCode
                map["revenue"] = revenue
                map["networkName"] = networkName
                map["adUnitld"] = adUnitId
                map["adFormat"] = adFormat
                map["placement"] = placement
                map["source"] = placement
                AnalyticsTracker.trackWithMap("ad_revenue_MAX", map)
            }
            1 -> {
                (target as ItemCallbacks?)?.onAdded(info)
            }
            else -> {
                val dialog = target as RewardVideoAdDialog
                // Starts the reward claim in the dialog's scope before tracking, so the claim does
                // not wait on analytics.
                ViewFinder.scopeOf(dialog).launch(block = RewardClaimJob(dialog))
                val map = LinkedHashMap<String, Any>()
                map["countryCode"] = countryCode
                map["revenue"] = revenue
                map["networkName"] = networkName
                map["adUnitld"] = adUnitId
                map["adFormat"] = adFormat
                map["placement"] = "incentive_coin"
                map["source"] = "incentive_coin"
                AnalyticsTracker.trackWithMap("ad_revenue_MAX", map)
            }
        }
    }

    /**
     * This callback reports step "ad_failed", tagged "inter" for type 0 and "rv" for any type
     * other than 0 or 1.
     */
    override fun onStart() {
        when (type) {
            0 -> {
                val map = LinkedHashMap<String, String>()
                map["step"] = "ad_failed"
                map["type"] = "inter"
                AnalyticsTracker.trackWithMap("MaxTrack", map)
            }
            1 -> {
                (target as ItemCallbacks?)?.onStart()
            }
            else -> {
                val map = LinkedHashMap<String, String>()
                map["step"] = "ad_failed"
                map["type"] = "rv"
                AnalyticsTracker.trackWithMap("MaxTrack", map)
            }
        }
    }

    /**
     * This callback reports step "ad_ready", using the same type tags as onStart.
     */
    override fun onStop() {
        when (type) {
            0 -> {
                val map = LinkedHashMap<String, String>()
                map["step"] = "ad_ready"
                map["type"] = "inter"
                AnalyticsTracker.trackWithMap("MaxTrack", map)
            }
            1 -> {
                (target as ItemCallbacks?)?.onStop()
            }
            else -> {
                val map = LinkedHashMap<String, String>()
                map["step"] = "ad_ready"
                map["type"] = "rv"
                AnalyticsTracker.trackWithMap("MaxTrack", map)
            }
        }
    }

    /**
     * Type 0 shows a temporary overlay, tracks "ad_show" and uploads revenue. Type 1 forwards,
     * then records revenue. Other types only track "ad_show" and report no revenue here.
     */
    override fun onRemoved(info: RemoveParams) {
        when (type) {
            0 -> {
                try {
                    val activity = ActivityTracker.topActivity
                    if (activity != null) {
                        val decorView = activity.window.decorView as ViewGroup
                        val view = LayoutInflater.from(activity).inflate(R.layout.layout_interstitial_vip, null)
                        // Full width and wrap-content height, pinned to the bottom by gravity 80
                        // (Gravity.BOTTOM) with a 20 dp margin.
                        val params = FrameLayout.LayoutParams(-1, -2)
                        params.gravity = 80
                        params.bottomMargin = DisplayUtil.dpToPx(20, activity)
                        view.layoutParams = params
                        decorView.addView(view)
                        view.setOnClickListener(ImClickListener(11))
                        // Take the overlay off the screen again after ten seconds
                        decorView.postDelayed({ decorView.removeView(view) }, 10000L)
                    }
                } catch (e: Exception) {
                    // A failure while inflating or attaching the overlay is only printed, so the
                    // tracking and upload below still run.
                    e.printStackTrace()
                }
                val map = LinkedHashMap<String, String>()
                map["step"] = "ad_show"
                map["type"] = "inter"
                AnalyticsTracker.trackWithMap("MaxTrack", map)
                // Upload runs in CloseLogger's scope, after the overlay and tracking steps.
                CloseLogger.scope.launch { AdRevenueUploader(info).upload() }
            }
            1 -> {
                (target as ItemCallbacks?)?.onRemoved(info)
                CloseLogger.scope.launch { AdRevenueRecorder(info).record() }
            }
            else -> {
                val map = LinkedHashMap<String, String>()
                map["step"] = "ad_show"
                map["type"] = "rv"
                AnalyticsTracker.trackWithMap("MaxTrack", map)
            }
        }
    }

    /**
     * Unlike the other callbacks, this one handles only types 1 and 2. Type 0 and any other value
     * do nothing here.
     */
    override fun onReset() {
        when (type) {
            1 -> {
                (target as ItemCallbacks?)?.onReset()
            }
            2 -> {
                (target as RewardVideoAdDialog).adClosed = true
            }
        }
    }
}

/*
 * Bottom-sheet dialog offering a coin reward for watching a rewarded video, with a progress
 * display toward that reward. createContentView binds the required views, and initView logs the
 * popup, wires the close and watch buttons to RewardAdClickListener and leaves the watch button
 * disabled. initData then loads reward info in a coroutine and enables the button only when info
 * arrives. rewardInfo and claim are shared with the listener. After a finished video the listener
 * sets claim and calls claimReward, which claims the reward and reloads the info through initData
 * so progress and button state refresh.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding.ViewHolder
import app.call.util.ApiCallWrapper
import app.dialog3.BaseBottomSheetDialog
import app.events.RewardEvent
import app.remote.ApiHolderB
import com.alibaba.android.arouter.launcher.ARouter as RouterProvider
import app.scheduler.EventEmitter
import com.hjq.shape.layout.ShapeLinearLayout
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.ad.RewardVideoAdRewardInfo
import com.torletor.uibase.route.provider.IMineService
import app.image.load
import app.remote.ImageLoader.newJsonObject as newJson
import kotlinx.coroutines.launch
import tracking.AnalyticsTracker
import views.ViewFinder

/**
 * 激励广告对话框
 */
class RewardVideoAdDialog : BaseBottomSheetDialog() {

    lateinit var binding: ViewHolder

    private val repository = ApiHolderB(0)

    /**
     * Filled by initData and read by RewardAdClickListener, which sets it to null after a video is
     * shown; while null, taps on the watch button do nothing.
     */
    var rewardInfo: RewardVideoAdRewardInfo? = null

    /**
     * True only between the listener's ad-finished callback and the reset inside claimReward.
     */
    var claim = false

    /** Set when the rewarded video has been closed (app.ads3.AdEventListener, type 2). */
    var adClosed = false

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.dialog_look_reward_video_ad_coin, container, false)
        // missingId advances before each lookup, so a null result reports the view that was
        // absent.
        var missingId = R.id.fl_watch_ad
        val watchAd = ViewFinder.findChildView(R.id.fl_watch_ad, view) as FrameLayout?
        if (watchAd != null) {
            missingId = R.id.iv_close
            val close = ViewFinder.findChildView(R.id.iv_close, view) as ImageView?
            if (close != null) {
                missingId = R.id.iv_reward
                val reward = ViewFinder.findChildView(R.id.iv_reward, view) as ImageView?
                if (reward != null) {
                    missingId = R.id.ll_progress
                    val progressLayout = ViewFinder.findChildView(R.id.ll_progress, view) as RelativeLayout?
                    if (progressLayout != null) {
                        missingId = R.id.ll_reward
                        val rewardLayout = ViewFinder.findChildView(R.id.ll_reward, view) as LinearLayout?
                        if (rewardLayout != null) {
                            missingId = R.id.progress_bar
                            val progressBar = ViewFinder.findChildView(R.id.progress_bar, view) as ProgressBar?
                            if (progressBar != null) {
                                missingId = R.id.tv_ad_tip
                                val adTip = ViewFinder.findChildView(R.id.tv_ad_tip, view) as TextView?
                                if (adTip != null) {
                                    missingId = R.id.tv_progress
                                    val progressText = ViewFinder.findChildView(R.id.tv_progress, view) as TextView?
                                    if (progressText != null) {
                                        missingId = R.id.tv_reward
                                        val rewardText = ViewFinder.findChildView(R.id.tv_reward, view) as TextView?
                                        if (rewardText != null) {
                                            binding = ViewHolder(
                                                view as ShapeLinearLayout, watchAd, close, reward,
                                                progressLayout, rewardLayout, progressBar, adTip, progressText, rewardText
                                            )
                                            return binding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun initView() {
        AnalyticsTracker.trackWithMap("pop_advertisement", linkedMapOf(
            "type" to "coin"
        ))
        binding.close.setOnClickListener(RewardAdClickListener(this, 0))

        binding.watchAd.setOnClickListener(RewardAdClickListener(this, 1))
        // Disabled and faded until initData gets reward info, so a tap before loading finishes
        // does not reach the listener.
        binding.watchAd.isEnabled = false
        binding.watchAd.alpha = 0.3f
    }

    override fun initData() {
        ViewFinder.scopeOf(this).launch {
            val params = newJson()
            params.put("type", "coin")
            val response = ApiCallWrapper.safeCall { repository.postRewardInfo(params) }
            rewardInfo = response.data
            if (rewardInfo == null) {
                binding.watchAd.isEnabled = false
                binding.watchAd.alpha = 0.3f
            } else {
                binding.reward.load(rewardInfo!!.rewardImg)
                binding.tvReward.text = rewardInfo!!.reward
                val progress = rewardInfo!!.progress
                val totalProgress = rewardInfo!!.totalProgress
                // Shown as raw counts, for example "3/10".
                binding.tvProgress.text = "$progress/$totalProgress"
                // Float division gives a percentage: progress 3 of 10 is 3f / 10 * 100 = 30f, set
                // as 30. With totalProgress 0 it yields Infinity, or NaN when progress is also 0,
                // which toInt turns into Int.MAX_VALUE or 0.
                val percent = progress.toFloat() / totalProgress * 100
                binding.progress.progress = percent.toInt()

                binding.watchAd.isEnabled = true
                binding.watchAd.alpha = 1.0f
            }
        }
    }

    override fun initArguments(savedState: Bundle?) {
    }

    fun claimReward() {
        ViewFinder.scopeOf(this).launch {
            // Without a finished video nothing is claimed; the info is only reloaded.
            if (!claim) {
                initData()
                return@launch
            }
            val params = newJson()
            params.put("type", "coin")
            val response = ApiCallWrapper.safeCall { repository.postRewardClaim(params) }
            val data = response.data
            // Null data or an isGiveReward of false skips granting and leaves the dialog open; the
            // flag reset and reload below still run.
            if (data != null) {
                if (data.isGiveReward) {
                    EventEmitter.emit(RewardEvent.GRANTED)
                    // 显示奖励弹窗
                    val service = RouterProvider.getInstance().navigation(IMineService::class.java) as IMineService
                    // The reward dialog is shown only while this fragment still has a context;
                    // rewardContent must then be non-null, or the !! throws.
                    val context = context
                    if (context != null) {
                        val rewardType = data.rewardType.orEmpty()
                        val rewardContent = data.rewardContent!!
                        service.showRewardDialog(context, rewardType, rewardContent)
                    }
                    // Dismissed after any granted reward, even when no context was available to
                    // show the reward dialog.
                    dismissSafely()
                }
            }
            // Reset after every claim attempt, so a later claimReward without a new video only
            // reloads.
            claim = false
            initData()
        }
    }

    /**
     * Width is reported as WRAP_CONTENT, converted to Float.
     */
    override fun getWidth() = ViewGroup.LayoutParams.WRAP_CONTENT.toFloat()

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/*
 * Daily sign-in reward sheet. On open it asks the server whether a reward can be claimed. It then
 * either enables the claim button or runs a one-second countdown to the next sign time, which
 * re-queries the status when it reaches zero. Claiming sends a request, emits CLAIM_SUCCESS, opens
 * AdRewardDialog with the returned reward and closes this sheet, while non-VIP users also see a
 * native ad whose revenue is reported. All network work runs in lifecycleScope, and the claim
 * button's enabled state, alpha and text are shared by the status refresh, the countdown and the
 * claim handler.
 */
package app.norsaro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.call.util.ApiCallWrapper
import app.dialog3.BaseBottomSheetDialog
import app.events.RewardEvent as RewardEvents
import app.remote.ApiHolderB
import app.remote.ApiHolderC
import app.remote.BlackListApi
import app.remote.jsonRequestBC
import app.remote.jsonRequestUC
import ui.viewholder.NorsaRoAdapter as BlackUserAdapter
import app.scheduler.EventEmitter
import app.views.hide
import app.views.setClickAction
import app.views.show
import com.parax.chat.maker.lite.R
import app.remote.ImageLoader
import app.call.util.execute
import androidx.lifecycle.lifecycleScope
import app.callback2.AdInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job as CoroutineJob
import org.json.JSONObject
import app.provider.ActivityProvider
import com.torletor.logic.http.response.list.NorsaRoResponse
import com.torletor.logic.http.response.behavior.SignNorsaRo
import tracking.AnalyticsTracker
import ui.binding.MessageRowBinding

/**
 * 每日签到领取奖励弹窗
 */
class NorsaRoDialog : BaseBottomSheetDialog() {

    private lateinit var binding: MessageRowBinding
    private val signRepository = BlackListApi()
    private val rewardRepository = ApiHolderC()
    private val adReportRepository = ApiHolderB()    // 广告上报仓库

    /**
     * Created on first access, which needs the fragment attached for requireContext; the NONE mode
     * assumes access from a single thread.
     */
    private val rewardAdapter by lazy(LazyThreadSafetyMode.NONE) { BlackUserAdapter(requireContext()) }

    /**
     * Kept so that each new countdown cancels the previous one instead of running two tickers on
     * the same label.
     */
    private var countdownJob: CoroutineJob? = null   // 倒计时协程任务


    companion object {
        const val DEFAULT_POSITION = 0

    }
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = MessageRowBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun initArguments(arguments: Bundle?) {
    }

    override fun initData() {

        // 1. 进入时查询是否领取
        refreshSignStatus()

        //判断是否VIP
        val isVip = context?.let {
            ActivityProvider.userPreferences(it).isVip
        }
        // When context is null, isVip is null and the ad branch is taken.
        if (isVip == true) {
            binding.nativeAdView.hide()
        } else {
            binding.nativeAdView.show()

            // 2. 加载原生广告
            binding.nativeAdView.loadNativeAd { adInfo ->
                if (adInfo is AdInfo) lifecycleScope.launch {
                    adReportRepository.reportRevenue(
                        revenue = adInfo.revenue,
                        networkName = adInfo.networkName,
                        currency = adInfo.currency,
                        adFormat = adInfo.adFormat
                    )
                }
            }
        }
    }

    override fun initView() {

        // 奖励列表初始化
        binding.rvReward.layoutManager =
            StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL).apply {
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
            }
        binding.rvReward.adapter = rewardAdapter

        // 点击领取按钮
        binding.tvClam.setClickAction(500L) {
            trackEvent("click_claim")
            // Disabled and dimmed during the request to block repeat claims. Both are restored
            // whatever the outcome, so a failed claim leaves the sheet open and clickable again.
            binding.tvClam.isEnabled = false
            binding.tvClam.alpha = 0.3f

            lifecycleScope.launch {
                val res = execute { jsonRequestUC(rewardRepository, ImageLoader.newJsonObject()) }
                binding.tvClam.isEnabled = true
                binding.tvClam.alpha = 1f
                if (res.isSuccess && res.data != null) {
                    EventEmitter.emit(RewardEvents.CLAIM_SUCCESS)
                    // The reward dialog is shown with this sheet's context before dismissing, and
                    // its fields come from the response cast to SignNorsaRo.
                    AdRewardDialog().apply {
                        rewardType = (res.data as SignNorsaRo).rewardType
                        rewardAmount = (res.data as SignNorsaRo).rewardContent
                        showDialog(this@NorsaRoDialog.context, null)
                    }
                    dismissSafely()
                }
            }
        }

        binding.ivClose.setOnClickListener {
            dismissSafely()
        }

        trackEvent("pop_daily_reward")
    }

    override fun getHeight(): Float = -1f

    override fun getWidth(): Float = -1f

    // 上报埋点事件，附带 app_id
    private fun trackEvent(eventName: String) {
        // Any failure while building or sending the event is caught and printed, so tracking
        // cannot interrupt the caller; nothing is sent when sdk is null.
        try {
            val properties = JSONObject()
            val appId = AnalyticsTracker.appId
            if (appId != null) {
                properties.put("app_id", appId)
            }
            AnalyticsTracker.sdk?.track(eventName, properties)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 刷新签到状态
     */
    private fun refreshSignStatus() {
        // The button stays disabled until a successful response arrives; if the request fails, it
        // remains disabled and dimmed.
        binding.tvClam.isEnabled = false
        binding.tvClam.alpha = 0.3f
        lifecycleScope.launch {
            val res = execute {
                jsonRequestBC(
                    signRepository,
                    ImageLoader.newJsonObject()
                )
            }
            if (res.isSuccess) {
                val signData = res.data as NorsaRoResponse?
                binding.tvClam.alpha = 1f
                if (signData!!.isSign) {
                    binding.tvClam.isEnabled = true
                    binding.tvClam.text = context?.getString(R.string.str_claim)
                } else {
                    binding.tvClam.isEnabled = false
                    // nextSignTime is compared with the current time in epoch seconds, so remain
                    // is the number of seconds still to wait.
                    val remain = signData.nextSignTime - (System.currentTimeMillis() / 1000)
                    fun fmt(r:Long): String {
                        // For example, 3725 seconds formats as 01:02:05.
                        return String.format(
                            "%02d:%02d:%02d",
                            r / 3600,
                            (r % 3600) / 60,
                            r % 60
                        )
                    }

                    binding.tvClam.text = fmt(remain)

                    countdownJob?.cancel()
                    countdownJob = lifecycleScope.launch {
                        // The label already shows remain, so ticking starts one second later at
                        // remain - 1, and at 0 the status is refreshed. A remain of 0 gives one
                        // tick; a negative remain gives an empty range, so neither a tick nor a
                        // refresh happens.
                        for (r in (if (remain > 0) remain - 1 else remain) downTo 0) {
                            delay(1000)
                            val time=fmt(r)
                            binding.tvClam.text = time
                            if(r==0L){
                                refreshSignStatus()
                            }
                        }
                    }
                }

                // A null or empty list leaves the adapter's previous items in place.
                if (!signData.list.isNullOrEmpty()) {
                    rewardAdapter?.setData(signData.list)
                }
            }
        }
    }


}

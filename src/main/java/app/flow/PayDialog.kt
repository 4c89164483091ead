/*
 * Bottom-sheet pay dialog, pop type 20301, that offers one product, runs a countdown, shows a
 * native ad and reports that ad's revenue. initData uses the call time read by initArguments. It
 * loads the first gift product and starts either a call-time countdown or a server-driven one.
 * initView wires the buy and close buttons and listens for payment success. The dialog pushes
 * itself onto DialogManager when shown and pops itself on dismiss unless a call is in progress.
 */
package app.flow

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.torletor.logic.http.response.product.Product
import com.torletor.uibase.route.provider.ITelephoneService
import app.dialog3.BaseBottomSheetDialog
import app.datastore.flow.PayChannel
import app.provider.ActivityProvider
import app.remote.ApiHolderB
import app.remote.ApiHolderD
import com.alibaba.android.arouter.launcher.ARouter as RouterProvider
import app.events.StoreDialogCloseEvent
import app.events.PaySuccessEvent
import app.scheduler.EventEmitter
import navigation.ChatLauncher
import extensions.hide
import extensions.show
import popup.DialogManager
import app.callback2.AdInfo
import app.events.PayDialogShowEvent
import app.ads3.CloseLogger
import app.pay.PayManager
import app.sort.AnalyticsState
import tracking.AnalyticsTracker
import app.databinding.DialogStore20301Binding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * 支付弹窗 20301
 */
class PayDialog : BaseBottomSheetDialog() {
    private lateinit var binding: DialogStore20301Binding
    /**
     * Used only to fetch the offered product, which is the first entry of the returned list.
     */
    private val giftRepository = ApiHolderB(4)
    /**
     * Supplies the server countdown that is used when no positive call time was passed in.
     */
    private val countDownRepository = ApiHolderD()

    /**
     * Null only when there is no bundle, and 0 when the key is missing. Both mean no call
     * countdown. Each tick of the call countdown writes the reduced value back here.
     */
    private var videoLeftTime: Int? = null

    /**
     * Internal so the requestPay extension can report ad revenue through it.
     */
    internal val paymentRepository = ApiHolderB(0)
    override fun getHeight(): Float =  -1f


    //当前的商品
    private var product: Product? = null

    /**
     * Holds whichever countdown loop is running. It is cancelled before a new one starts, so two
     * loops never write the text at once.
     */
    private var countDownJob: Job? = null

    companion object {
        const val DEFAULT_LEFT_TIME = 0
    }

    /**
     * After the base dismissal it announces the 20301 close and releases the DialogManager entry
     * pushed in initView, but only when no call is active. It then launches chat with this
     * dialog's code.
     */
    override fun dismissSafely() {
        super.dismissSafely()
        EventEmitter.emit(StoreDialogCloseEvent("20301"))
        if (!RouterProvider.getInstance()
                .navigation(ITelephoneService::class.java).isCalling()
        ) DialogManager.pop("payDialog", isMainActivity)
        ChatLauncher.launch("20301")
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = DialogStore20301Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initArguments(bundle: Bundle?) {
        videoLeftTime = bundle?.getInt("video_left_time")
        val sources = bundle?.getString("source")
    }

    override fun initData() {
        lifecycleScope.launch {
            // Loads asynchronously. Until it returns, product stays null and the buy button
            // ignores taps.
            product = giftRepository.postEmptyG().data?.list?.firstOrNull()
        }

        val leftTime = videoLeftTime
        // A positive call time gets the call countdown. Otherwise the server decides whether a
        // countdown row is shown.
        if (leftTime != null && leftTime > 0) {
            binding.tvCallTime.show()
            countDownJob?.cancel()
            countDownJob = lifecycleScope.launch {
                var left = videoLeftTime ?: 0
                while (left > 0) {
                    // Shows minutes and seconds. For example, left = 125 shows 02:05.
                    binding.tvCallTime.text = "%02d:%02d".format(left / 60, left % 60)
                    delay(1000)
                    left--
                    videoLeftTime = left
                }
            }
        } else {
            lifecycleScope.launch {
                val response = countDownRepository.getLeftTime()
                // isShow must be exactly true. False, null or a missing body hides the countdown
                // row.
                if (response.data?.isShow == true) {
                    // A missing countdown becomes 0, so the loop never runs and the text keeps its
                    // layout value.
                    val countDownTime = response.data?.countdown ?: 0L

                    countDownJob?.cancel()
                    countDownJob = lifecycleScope.launch {
                        var left = countDownTime
                        while (left > 0) {
                            // Minutes are not folded into hours, so 3600 shows as 60:00.
                            binding.tvCountDownTime.text = "%02d:%02d".format(left / 60, left % 60)
                            delay(1000)
                            left--
                        }
                    }

                } else {
                    binding.llCountDown.hide()
                }
            }
        }
    }

    override fun initView() {
        //不可点击返回
        disableCancelable()
        //不可点击空白
        disableCanceledOnTouchOutside()
        // Paired with the pop in dismissSafely.
        DialogManager.push("payDialog", false)
        EventEmitter.emit(PayDialogShowEvent) //push一个PayDialog展示的事件
        Log.d("TAG", "新手礼包 20301  弹窗展示 ")
        binding.llBuy.setOnClickListener {
            val product = product
            if (product != null && activity != null) {
                PayManager.startPayment(
                    requireActivity(), product, PayChannel.DEFAULT
                )
                AnalyticsTracker.track(
                    "pop_recharge_continue", mapOf(
                        "pop_type" to "20301",
                        "source" to AnalyticsState.source,
                        "item_name" to product.name,
                        "item_money_amount" to product.googlePrice,
                    )
                )
            }
        }
        binding.ivClose.setOnClickListener {
            CloseLogger.log("close_code", "20302")
            dismissSafely()
        }

        // Ad-free users get no ad. Otherwise the ad's callback value is reported as revenue when
        // it is an AdInfo, and any other value is ignored.
        if (context?.let { ActivityProvider.userPreferences(it).isAdFree } == true) {
            binding.nativeAdView.hide() // 隐藏广告布局
        } else {
            binding.nativeAdView.show()
            binding.nativeAdView.loadNativeAd {
                lifecycleScope.launch { (it as? AdInfo)?.let { info -> requestPay(info) } }
            } // 上报广告收益
        }

        // Collected on lifecycleScope, so listening ends with the dialog. Any payment success
        // closes it through dismissSafely.
        EventEmitter.events
            .filterIsInstance<PaySuccessEvent>()
            .onEach { dismissSafely() }
            .launchIn(lifecycleScope)

        // Records one impression each time the view is set up.
        AnalyticsTracker.track(
            "pop_recharge", mapOf(
                "pop_type" to "20301",
                "source" to AnalyticsState.source,
            )
        )
    }
}

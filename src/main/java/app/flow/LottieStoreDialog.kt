/*
 * Shows a bottom-sheet store popup built from a buy area, a close button and a Lottie animation.
 * createContentView finds these views and builds the binding. initView locks the dialog, registers
 * it under "payDialog", wires the two clicks and tracks the popup. initData fetches the animation
 * URL and product from the coin store, plays the animation and then posts a SwitchTask one second
 * later. Dismissing removes the "payDialog" entry unless a call is in progress, then emits a close
 * event and launches ChatLauncher with "20302".
 */
package app.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.product.Product
import com.torletor.uibase.route.provider.ITelephoneService
import app.call.util.ApiCallWrapper
import app.databinding.LottieDialogBinding
import popup.DialogManager
import app.dialog3.BaseBottomSheetDialog
import app.events.StoreDialogCloseEvent
import app.tasks.SwitchTask
import app.core.ServiceLocator
import navigation.ChatLauncher
import app.remote.ApiHolderB
import app.remote.noBodyRequestC
import app.scheduler.EventEmitter
import app.sort.AnalyticsState
import tracking.AnalyticsTracker
import views.ViewFinder
import kotlinx.coroutines.launch

class LottieStoreDialog : BaseBottomSheetDialog() {
    val coinStore = ApiHolderB(4)
    lateinit var binding: LottieDialogBinding
    override fun getWidth(): Float  = -1f
    override fun getHeight(): Float = -1f


    /**
     * Pairs with the push in initView, but the "payDialog" entry is popped only when no call is
     * active, while the close event and ChatLauncher launch happen on every dismiss.
     */
    override fun dismissSafely() {
        super.dismissSafely()
        if (!(ServiceLocator.get(ITelephoneService::class.java) as ITelephoneService).isCalling) {
            DialogManager.pop("payDialog", isMainActivity)
        }
        EventEmitter.emit(StoreDialogCloseEvent("20302"))
        ChatLauncher.launch("20302")
    }
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(
            R.layout.dialog_store_20302,
            container,
            false
        )
        // Tracks the id of the view currently being looked up, for the error message
        var id = R.id.fl_buy
        val flBuy = ViewFinder.findViewById(R.id.fl_buy, view) as FrameLayout?
        if (flBuy != null) {
            id = R.id.iv_close
            val ivClose = ViewFinder.findViewById(R.id.iv_close, view) as ImageView?
            if (ivClose != null) {
                id = R.id.lav_product
                val lavProduct = ViewFinder.findViewById(R.id.lav_product, view) as LottieAnimationView?
                if (lavProduct != null) {
                    binding = LottieDialogBinding(view as RelativeLayout, flBuy, ivClose, lavProduct, 1)
                    return binding.root
                }
            }
        }
        // Reached when any of the three views is missing; id names the first one not found, e.g.
        // iv_close when fl_buy was found but iv_close was not.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
    var product : Product? = null
    /**
     * The coroutine writes to binding, so createContentView must have set it before the response
     * is handled.
     */
    override fun initData() {
        ViewFinder.lifecycleScope(this).launch {
            val response = ApiCallWrapper.safeCall { noBodyRequestC(coinStore) }
            response.data?.apply {
                val url = response.data?.lottieAnimUrl
                // If the response has no data, this block is skipped and product stays null.
                this@LottieStoreDialog.product = response.data?.product
                if (!url.isNullOrEmpty()) {
                    // A failure in setAnimationFromUrl or playAnimation is only printed, so the
                    // delayed task below is still posted.
                    try {
                        binding.lavProduct.setAnimationFromUrl(url)
                        binding.lavProduct.playAnimation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Posted only when the response has data; it runs on the container's handler after
                // 1000 ms.
                binding.container.postDelayed(SwitchTask(this@LottieStoreDialog, 27), 1000)
            }
        }
    }

    override fun initView() {
        // Back presses and outside taps cannot close the dialog, so it closes only through code
        // such as the click listeners below.
        disableCancelable()
        disableCanceledOnTouchOutside()
        // Pushed with false here, while dismissSafely pops with isMainActivity.
        DialogManager.push("payDialog", false)
        // Action 0 is the buy area and action 1 the close button.
        binding.ivClose.setOnClickListener(ButtonClickListener(this, 1))
        binding.flBuy.setOnClickListener(ButtonClickListener(this, 0))
        // Records the popup with its type and the current analytics source.
        val eventMap = hashMapOf<String, String>()
        eventMap["pop_type"] = "20302"
        eventMap["source"] = AnalyticsState.source
        AnalyticsTracker.trackWithMap("pop_recharge", eventMap)
    }

    override fun initArguments(arguments: Bundle?) = Unit
}

/*
 * Shows the 20201 VIP product offer as a bottom-sheet dialog. initData requests the product in
 * lifecycleScope, keeps it in product, plays its Lottie animation when a URL is given, and one
 * second later posts SwitchTask with code 26. initView wires buy and close listeners with codes 0
 * and 1 and reports pop_recharge. dismissSafely undoes the DialogManager registration made in
 * initView and emits the close event.
 */
package app.flow

import tracking.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.call.util.ApiCallWrapper
import app.remote.ApiHolderB
import app.remote.noBodyRequestJ
import app.scheduler.EventEmitter
import app.sort.AnalyticsState
import app.tasks.SwitchTask
import app.dialog3.BaseBottomSheetDialog
import com.airbnb.lottie.LottieAnimationView
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.product.Product
import com.torletor.uibase.route.provider.ITelephoneService
import app.databinding.LottieDialogBinding as DialogStore20201Binding
import app.events.StoreDialogCloseEvent
import kotlinx.coroutines.launch
import app.core.ServiceLocator
import navigation.ChatLauncher
import popup.DialogManager

class VipStoreProductDialog : BaseBottomSheetDialog() {

    var product: Product? = null
    lateinit var binding: DialogStore20201Binding
    private val requestQueue = ApiHolderB(4)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initData() {
        lifecycleScope.launch {
            // The request is wrapped by safeCall. When response.data is null, nothing below runs,
            // product stays null and no SwitchTask is posted.
            val response = ApiCallWrapper.safeCall { noBodyRequestJ(requestQueue) }
            if (response.data != null) {
                val animProduct = response.data
                val lottieAnimUrl = animProduct?.lottieAnimUrl

                // product is set whether or not an animation URL follows.
                product = response.data?.product

                if (!lottieAnimUrl.isNullOrEmpty()) {
                    // A failing animation load or play is caught and printed, so the delayed
                    // SwitchTask is still posted.
                    try {
                        binding.productView.setAnimationFromUrl(lottieAnimUrl)
                        binding.productView.playAnimation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // The task is posted on the root view 1000 ms after the response, with this dialog
                // and 26 as its arguments.
                binding.root.postDelayed(SwitchTask(this@VipStoreProductDialog, 26), 1000)
            }
        }
    }

    override fun initView() {
        disableCancelable()
        disableCanceledOnTouchOutside()
        // Paired with the pop in dismissSafely.
        DialogManager.push("payDialog", false)

        binding.buyView.setOnClickListener(StoreClickListener(this, 0))

        binding.closeView.setOnClickListener(StoreClickListener(this, 1))

        val bundle = mutableMapOf<String, Any?>()
        bundle["pop_type"] = "20201"
        bundle["source"] = AnalyticsState.source
        AnalyticsTracker.track("pop_recharge", bundle)
    }

    /**
     * Cleanup runs in dismissSafely, so closing by another path skips the DialogManager removal,
     * the close event and the report.
     */
    override fun dismissSafely() {
        super.dismissSafely()
        // During an active call the payDialog entry stays registered; the close event and
        // ChatLauncher.launch run in both cases.
        if (ServiceLocator.get(ITelephoneService::class.java).isCalling.not()) {
            DialogManager.pop("payDialog", isMainActivity)
        }
        EventEmitter.emit(StoreDialogCloseEvent("20201"))
        ChatLauncher.launch("20201")
    }

    override fun initArguments(bundle: Bundle?) {

    }

    override fun getWidth(): Float = -1f

    override fun getHeight(): Float = -1f

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // fl_buy, iv_close and lav_product are required in that order. The first missing one
        // throws a NullPointerException naming its ID and leaves binding unset.
        val view = inflater.inflate(R.layout.dialog_store_20201, container, false)
        val flBuy = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_buy)
        if (flBuy != null) {
            val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close)
            if (ivClose != null) {
                val lavProduct = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lav_product)
                if (lavProduct != null) {
                    // The root must be a RelativeLayout, and the view returned is binding.toView()
                    // rather than the inflated view itself.
                    binding = DialogStore20201Binding(view as RelativeLayout,
                        flBuy,
                        ivClose,
                        lavProduct,
                        0
                    )
                    return binding.toView()
                }
                throw  NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
                    R.id.lav_product
                )))
            }
            throw  NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
                R.id.iv_close
            )))
        }
        throw  NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
            R.id.fl_buy
        )))
    }
}

/*
 * Bottom-sheet store popup that offers an old and a new product for purchase. initData fetches
 * both products in one coroutine, and initView wires taps that start payment for whichever product
 * has loaded. dismissSafely undoes the payDialog push made in initView and emits the close event.
 */
package app.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.core.ServiceLocator
import app.dialog3.BaseBottomSheetDialog as BaseFragmentDialog
import app.datastore.flow.PayChannel
import app.events.StoreDialogCloseEvent
import app.pay.PayManager
import app.remote.PayRepository
import app.scheduler.EventEmitter
import app.sort.AnalyticsState
import com.parax.chat.maker.lite.databinding.DialogStore20101Binding
import com.torletor.logic.http.response.product.Product
import com.torletor.uibase.route.provider.ITelephoneService
import kotlinx.coroutines.launch
import navigation.ChatLauncher
import popup.DialogManager
import tracking.AnalyticsTracker

class Store20101Dialog : BaseFragmentDialog() {

    private lateinit var binding: DialogStore20101Binding
    //旧商品
    internal var oldProduct: Product? = null
        //新商品
    internal var newProduct: Product? = null
    // 接口服务
    private val apiHolder = PayRepository(4)

    /**
     * The payDialog entry is popped only when no call is active; the close event and
     * ChatLauncher.launch still run on every dismissal.
     */
    override fun dismissSafely() {
        super.dismissSafely()
        val telephoneService = ServiceLocator.getService(ITelephoneService::class.java)
        if (!telephoneService.isCalling) {
            DialogManager.pop("payDialog", isMainActivity)
        }
        EventEmitter.emit(StoreDialogCloseEvent("20101"))
        ChatLauncher.launch("20101")
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return DialogStore20101Binding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    /**
     * Both requests run one after the other in the same coroutine; a failure or null data leaves
     * that product null, so tapping its layout does nothing.
     */
    override fun initData() {
        lifecycleScope.launch {
            val response = apiHolder.getNewProduct()
            response.fold(
                onSuccess = {
                    it.data?.apply {
                        newProduct = this
                    }
                }, onFailure = {
                }
            )
            val oldresponse = apiHolder.getLatestPaymentProduct()
            oldresponse.fold(
                onSuccess = {
                    it.data?.apply {
                        oldProduct = this
                    }
                }, onFailure = {
                }
            )
        }
    }

    override fun initView() {
        playLottieAnimation()
        playDialogShakeAnimation()
        // Pushed here and popped in dismissSafely, so the two must stay paired.
        DialogManager.push("payDialog", false)

        // Tapping starts payment and emits the close event but does not dismiss the dialog.
        binding.sllOldLayout.setOnClickListener {
            oldProduct?.let {
                continuePay(it)
                EventEmitter.emit(StoreDialogCloseEvent("20101"))
            }
        }

        binding.sllNewLayout.setOnClickListener {
            newProduct?.let {
                continuePay(it)
                EventEmitter.emit(StoreDialogCloseEvent("20101"))
            }
        }

        binding.ivClose.setOnClickListener {
            dismissSafely()
        }

        // Records that the popup was shown, tagged with pop type 20101 and the current pay source.
        AnalyticsTracker.track(
            "pop_recharge",
            mapOf(
                "pop_type" to "20101",
                "source" to AnalyticsState.paySource
            )
        )
    }

    override fun initArguments(savedInstanceState: Bundle?) {
    }

    /**
     * Returns early when detached, because requireActivity would throw without an activity; the
     * tracked amount is the product's googlePrice.
     */
    fun continuePay(product: Product) {
        if (activity == null) {
            return
        }
        PayManager.startPayment(requireActivity(), product, PayChannel.STORE_POP)
        AnalyticsTracker.track(
            "pop_recharge_continue", mapOf(
                "pop_type" to "20101",
                "source" to AnalyticsState.paySource,
                "item_name" to product.name,
                "item_money_amount" to product.googlePrice
            )
        )
    }

    companion object {
        private const val DEFAULT_CODE = 0

    }
}

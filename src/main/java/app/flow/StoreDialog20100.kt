/*
 * Shows a store popup that lists coin products in a RecyclerView under a title, with a close
 * button. createContentView builds the binding, and initView then sets up the adapter, the close
 * and item clicks, a payment-success listener and tracking. initData loads the product list into
 * that adapter. Tapping a product passes it to ChatActionHandler, and any PaySuccessEvent
 * dismisses the dialog. Dismissing removes the "payDialog" entry unless a call is active, and
 * emits a close event for 20100.
 */
package app.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.chat.handler.ChatActionHandler
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.call.util.ApiCallWrapper
import app.core.ServiceLocator
import app.databinding.DouYinVideoViewBinding
import popup.DialogManager
import app.dialog3.BaseBottomSheetDialog as BaseFragmentDialog
import app.events.PayDialogShowEvent
import app.events.PaySuccessEvent
import app.events.StoreDialogCloseEvent
import navigation.ChatLauncher
import app.remote.ApiHolderB
import app.scheduler.EventEmitter
import app.sort.AnalyticsState
import app.store.ui.MultiClickListener
import tracking.AnalyticsTracker
import views.ViewFinder
import com.hjq.shape.layout.ShapeConstraintLayout
import com.parax.chat.maker.lite.R
import com.torletor.uibase.route.provider.ITelephoneService
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class StoreDialog20100 : BaseFragmentDialog() {

    val coinStore = ApiHolderB(4)
    /**
     * Also called by the payment-success collector, so every success closes the dialog and emits
     * StoreDialogCloseEvent.
     */
    override fun dismissSafely() {
        super.dismissSafely()
        if (!(ServiceLocator.get(ITelephoneService::class.java) as ITelephoneService).isCalling) {
            DialogManager.pop("payDialog", isMainActivity)
        }
        EventEmitter.emit(StoreDialogCloseEvent("20100"))
        ChatLauncher.launch("20100")
    }

    /**
     * Assigned in initView. It must be set before initData's response is handled, because reading
     * an unset lateinit property throws.
     */
    lateinit var coinAdapter: ProductAdapter
    lateinit var binding: DouYinVideoViewBinding
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val view = inflater.inflate(
            R.layout.dialog_store_20100,
            container,
            false
        )
        // Tracks the id of the view currently being looked up, for the error message
        var id = R.id.iv_close
        val ivClose = ViewFinder.findViewById(R.id.iv_close, view) as ImageView?
        if (ivClose != null) {
            id = R.id.rv_product
            val rvProduct = ViewFinder.findViewById(R.id.rv_product, view) as RecyclerView?
            if (rvProduct != null) {
                id = R.id.tv_title
                val tvTitle = ViewFinder.findViewById(R.id.tv_title, view) as TextView?
                if (tvTitle != null) {
                    val layout = view as ShapeConstraintLayout
                    binding = DouYinVideoViewBinding(layout, ivClose, rvProduct, tvTitle, 4)
                    return layout
                }
            }
        }
        // Reached when any of the three views is missing; id names the first one not found.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
    override fun initData() {
        ViewFinder.lifecycleScope(this).launch {
            val response = coinStore.postEmptyG()
            // A null data or null list leaves the adapter unchanged.
            response.data?.list?.let { coinAdapter.setItems(it) }
        }
    }
    override fun initView() {
        disableCancelable()
        disableCanceledOnTouchOutside()
        // PayDialogShowEvent goes out before the "payDialog" entry is pushed.
        EventEmitter.emit(PayDialogShowEvent)
        DialogManager.push("payDialog", false)
        (binding.ivClose as ImageView).setOnClickListener(MultiClickListener(this, 3))
        (binding.rvProduct as RecyclerView).apply {
            coinAdapter = ProductAdapter(context)
            adapter = coinAdapter
        }
        // The position is ignored; only the product is handed to ChatActionHandler, along with
        // false.
        coinAdapter.itemClickCallback = { position, product ->
            ChatActionHandler(this, 6)(product, false)
        }
        // Any payment success closes this dialog. Collection stops when the lifecycle scope ends.
        EventEmitter.events.filterIsInstance<PaySuccessEvent>()
            .onEach {
                // Runs for each PaySuccessEvent, even if the payment did not start from this
                // dialog.
                dismissSafely()
            }
            .launchIn(ViewFinder.lifecycleScope(this))
        // Records the popup with type 20100 and the current analytics source.
        val eventMap = mutableMapOf<String, String>()
        eventMap["pop_type"] = "20100"
        eventMap["source"] = AnalyticsState.source
        AnalyticsTracker.track("pop_recharge", eventMap)
    }

    override fun initArguments(arguments: Bundle?) = Unit
}

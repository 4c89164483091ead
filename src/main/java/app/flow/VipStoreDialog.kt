/*
 * Shows the 20200 VIP store as a bottom sheet with a banner and a horizontal product list.
 * createContentView binds five required views. initView wires the banner and list adapters,
 * listeners with codes 0 and 1, a pay-success subscription and the pop_recharge report, while
 * initData starts loading content in lifecycleScope. The dialog registers itself as payDialog in
 * DialogManager during setup and unregisters on dismiss unless a call is in progress. Every
 * dismiss emits StoreDialogCloseEvent with 20200.
 */
package app.flow

import tracking.AnalyticsTracker
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.VipBannerAdapter
import app.adapter2.MixedItemAdapter as VipPopAdapter
import app.binding2.VipPopBinding as TitleBarBinding
import app.remote.ApiHolderB as ProductRepository
import app.scheduler.EventEmitter
import app.sort.AnalyticsState
import app.dialog3.BaseBottomSheetDialog
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.product.Product
import com.torletor.uibase.route.provider.ITelephoneService
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import config.CallDefaults
import app.events.PaySuccessEvent as PayResultEvent
import app.events.StoreDialogCloseEvent
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.core.ServiceLocator
import popup.DialogManager

class VipStoreDialog : BaseBottomSheetDialog() {

    internal val lazyValue = lazy(CallDefaults)

    internal val requestQueue = ProductRepository(4)
    internal lateinit var bannerAdapter: VipBannerAdapter
    internal lateinit var vipPopAdapter: VipPopAdapter
    /**
     * Null until createContentView succeeds. Every use goes through safe calls, so setup steps are
     * skipped silently while it is null.
     */
    internal var binding: TitleBarBinding? = null

    /**
     * Filled in initArguments; an absent key or a null bundle gives the empty string or 0.
     */
    var messageId = ""
    var productType = ""
    var videoId = 0

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initData() {
        // The VIP benefits go to the banner and the VIP products to the list (LoadBannersCoroutine).
        lifecycleScope.launch { LoadBannersCoroutine() }
    }

    override fun initView() {
        // Paired with DialogManager.pop in onDismiss.
        DialogManager.push("payDialog", false)
        binding?.backIcon?.setOnClickListener(VipPopClickListener(this, 0))

        // The banner adapter is created with an empty list, so content must be supplied to it
        // later.
        val list = mutableListOf<Any>()
        bannerAdapter = VipBannerAdapter(requireContext(), 1, list)
        // If binding is null, the whole chain stops at the first safe call, so no adapter,
        // lifecycle observer or indicator is set.
        binding?.moreIcon?.setAdapter(bannerAdapter)?.addBannerLifecycleObserver(this)?.setIndicator(binding?.titleText, false)
            ?.setIndicatorSelectedColorRes(R.color.app_main_color)?.start()
        vipPopAdapter = VipPopAdapter(requireContext(), 1)
        binding?.titleBar?.run {
            layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
            binding?.titleBar?.adapter = vipPopAdapter
        }

        binding?.titleFrame?.setOnClickListener(VipPopClickListener(this, 1))
        // Any PayResultEvent dismisses the dialog. The collector runs in the dialog's
        // lifecycleScope, so it stops when that scope is cancelled.
        EventEmitter.flow
            .filter { it is PayResultEvent }
            .map { it as PayResultEvent }
            .onEach { dismiss() }
            .launchIn(this@VipStoreDialog.lifecycleScope)

        val bundle = mutableMapOf<String, Any?>()
        bundle["pop_type"] = "20200"
        bundle["source"] = AnalyticsState.source
        AnalyticsTracker.track("pop_recharge", bundle)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // While a call is active, the payDialog entry is left in DialogManager; the close event
        // below is emitted in both cases.
        if (ServiceLocator.get(ITelephoneService::class.java).isCalling.not()) {
            DialogManager.pop("payDialog", isMainActivity)
        }
        EventEmitter.emit(StoreDialogCloseEvent("20200"))
    }

    override fun initArguments(bundle: Bundle?) {
        bundle?.getInt("coin_price")
        messageId = bundle?.getString("message_id") ?: ""
        productType = bundle?.getString("type") ?: ""
        // Bundle.getInt returns 0 for a missing key and the elvis covers a null bundle, so videoId
        // is 0 in both cases.
        videoId = bundle?.getInt("video_id") ?: 0
    }

    override fun getHeight(): Float = -1f

    /**
     * Looks up banner, btn_continue, circle_indicator, iv_close and rv_vip_product in that order,
     * and the first missing one throws a NullPointerException naming its ID. The root must be a
     * LinearLayout for the binding to be built.
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val view = inflater.inflate(R.layout.dialog_store_20200, container, false)
        val banner = ViewBindings.findChildViewById<Banner<*, *>>(view, R.id.banner)
        if (banner != null) {
            val btnContinue = ViewBindings.findChildViewById<FrameLayout>(view, R.id.btn_continue)
            if (btnContinue != null) {
                val circleIndicator = ViewBindings.findChildViewById<CircleIndicator>(view, R.id.circle_indicator)
                if (circleIndicator != null) {
                    val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close)
                    if (ivClose != null) {
                        val rvVipProduct = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_vip_product)
                        if (rvVipProduct != null) {
                            binding = TitleBarBinding(
                                view as LinearLayout,
                                banner,
                                btnContinue,
                                circleIndicator,
                                ivClose,
                                rvVipProduct
                            )
                            return view
                        }
                        throw  NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
                            R.id.rv_vip_product
                        )))
                    }
                    throw  NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
                        R.id.iv_close
                    )))
                }
                throw  NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
                    R.id.circle_indicator
                )))
            }
            throw  NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
                R.id.btn_continue
            )))
        }
        throw  NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
            R.id.banner
        )))
    }
}

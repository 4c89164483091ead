/*
 * Runs a coin store screen. It builds its view binding by hand, wires back and record clicks, and
 * sets up two product lists whose item clicks go to CoinStoreStateHandler. It then asks the
 * payment view model to load the customer display, the balance and the products. A "coin_store"
 * entry is pushed onto DialogManager when the views are set up and popped in onDestroy.
 * PaySuccessEvent values from the shared EventEmitter flow are collected for as long as the
 * activity's scope lives. continueRecharge starts a payment for a chosen product and logs the
 * attempt.
 */
package com.torletor.store

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.MultiItemAdapter
import tracking.AnalyticsTracker
import app.notify.NotifyResultCoroutine
import com.alibaba.android.arouter.facade.annotation.Route
import com.parax.chat.maker.lite.R
import com.torletor.basic.BaseModelActivity
import com.torletor.logic.http.response.product.Product
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import databinding.CoinStoreBinding
import app.common.FlowFactory
import app.scheduler.EventEmitter
import app.events.PaySuccessEvent
import navigation.ActivityTracker
import app.pay.PayManager
import app.pay.PaymentViewModel
import payevents.LoadBalance
import payevents.LoadCustomerDisplay
import payevents.LoadProducts
import popup.DialogManager
import app.store.ui.CoinStoreClickListener
import storeui.CoinStoreStateCollector
import app.store.ui.CoinStoreStateHandler
import app.sort.AnalyticsState
import views.ViewFinder

/**
 * ARouter registers this activity under this path so it can be opened by route rather than by
 * class.
 */
@Route(path = "/store/CoinStoreActivity")
class CoinStoreActivity : BaseModelActivity<CoinStoreBinding, PaymentViewModel>() {

    /**
     * Both adapters are assigned in initViews, and reading either before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var extraAdapter: MultiItemAdapter
    lateinit var coinAdapter: MultiItemAdapter

    /**
     * Each required child is looked up in a fixed order, and the first null lookup stops the
     * chain. At that point id still holds that view's ID, so the exception can name it. For
     * example, if rv_product is missing, id is R.id.rv_product when control reaches the throw.
     */
    override fun createViewBinding(inflater: LayoutInflater): CoinStoreBinding {
        val view = inflater.inflate(R.layout.activity_coin_store, null, false)
        // Tracks the view currently looked up, for the error message below
        var id = R.id.fl_title
        val flTitle = ViewFinder.findChildViewById(R.id.fl_title, view) as FrameLayout?
        if (flTitle != null) {
            id = R.id.iv_nav_back
            val ivNavBack = ViewFinder.findChildViewById(R.id.iv_nav_back, view) as ImageView?
            if (ivNavBack != null) {
                id = R.id.iv_nav_record
                val ivNavRecord = ViewFinder.findChildViewById(R.id.iv_nav_record, view) as ImageView?
                if (ivNavRecord != null) {
                    id = R.id.iv_vip_triangle
                    val ivVipTriangle = ViewFinder.findChildViewById(R.id.iv_vip_triangle, view) as ImageView?
                    if (ivVipTriangle != null) {
                        id = R.id.rl_title
                        // rl_title only has to be present; it is not passed into the binding.
                        if ((ViewFinder.findChildViewById(R.id.rl_title, view) as RelativeLayout?) != null) {
                            id = R.id.rv_extra_product
                            val rvExtraProduct = ViewFinder.findChildViewById(R.id.rv_extra_product, view) as RecyclerView?
                            if (rvExtraProduct != null) {
                                id = R.id.rv_product
                                val rvProduct = ViewFinder.findChildViewById(R.id.rv_product, view) as RecyclerView?
                                if (rvProduct != null) {
                                    id = R.id.tv_balance
                                    val tvBalance = ViewFinder.findChildViewById(R.id.tv_balance, view) as TextView?
                                    if (tvBalance != null) {
                                        id = R.id.tv_customer
                                        val tvCustomer = ViewFinder.findChildViewById(R.id.tv_customer, view) as TextView?
                                        if (tvCustomer != null) {
                                            id = R.id.tv_extra_title
                                            val tvExtraTitle = ViewFinder.findChildViewById(R.id.tv_extra_title, view) as TextView?
                                            if (tvExtraTitle != null) {
                                                id = R.id.v_split
                                                // No cast is needed here because the binding takes
                                                // v_split as a plain View.
                                                val vSplit: View? = ViewFinder.findChildViewById(R.id.v_split, view)
                                                if (vSplit != null) {
                                                    // The root is cast to RelativeLayout, so a layout
                                                    // whose root is another type throws
                                                    // ClassCastException here.
                                                    return CoinStoreBinding(
                                                        view as RelativeLayout, flTitle, ivNavBack, ivNavRecord,
                                                        ivVipTriangle, rvExtraProduct, rvProduct, tvBalance,
                                                        tvCustomer, tvExtraTitle, vSplit
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        AnalyticsTracker.track("coin_store")
        AnalyticsTracker.trackWithMap(
            "pop_recharge",
            hashMapOf(
                "pop_type" to "coin_store",
                "source" to AnalyticsState.COIN_STORE
            )
        )
        // The matching pop in onDestroy uses the same key, and each call reads
        // ActivityTracker.isReturningToMain at the moment it runs.
        DialogManager.push("coin_store", ActivityTracker.isReturningToMain)
        FlowFactory.setTransparentStatusBar(window)
        // The title bar is padded down by the status bar height, because the line above makes the
        // status bar transparent so content would otherwise sit under it.
        FlowFactory.padTopForStatusBar(binding.flTitle, this)
        // Because the callback is bound to this activity as lifecycle owner, it is removed when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) { override fun handleOnBackPressed() = finish() })
        // OR-ing keeps every flag already set on this paint.
        binding.tvCustomer.paint.flags = binding.tvCustomer.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        // One listener class serves both icons, told apart by the int code: 0 here and 1 for the
        // record icon.
        binding.ivNavBack.setOnClickListener(CoinStoreClickListener(this, 0))
        binding.ivNavRecord.setOnClickListener(CoinStoreClickListener(this, 1))

        // The also block stores the adapter in its field, and the next line sets its click
        // handler. That handler must be set after this assignment, or the lateinit field is read
        // too early.
        binding.rvExtraProduct.adapter = MultiItemAdapter(binding.rvExtraProduct.context, 4)
            .also {
                extraAdapter = it
            }
        extraAdapter.onItemClick = CoinStoreStateHandler(this, 0)
        binding.rvProduct.adapter = MultiItemAdapter(binding.rvProduct.context, 3)
            .also {
                coinAdapter = it
            }
        coinAdapter.onItemClick = CoinStoreStateHandler(this, 1)

        // The same handler class is used with code 2 here, distinct from the 0 and 1 used for the
        // two lists.
        viewModel.launchAction(CoinStoreStateHandler(this, 2))
        val scope = ViewFinder.scopeOf(this)
        // Only PaySuccessEvent instances reach the collector, and collection stops when the scope
        // from ViewFinder.scopeOf ends.
        EventEmitter.flow.filterIsInstance<PaySuccessEvent>().onEach(CoinStoreStateCollector(this)).launchIn(scope)

        // These loads are issued only after the adapters, the action handler and the event
        // collector are in place.
        viewModel.handleEvent(LoadCustomerDisplay)
        viewModel.handleEvent(LoadBalance)
        viewModel.handleEvent(LoadProducts)
    }

    companion object {

        const val NO_FLAG = 0

        /**
         * JvmStatic makes this callable as a static method from Java.
         */
        @JvmStatic
        fun continueRecharge(activity: CoinStoreActivity, product: Product) {
            // The payment is started before the analytics event is logged. The event records the
            // product's name and googlePrice.
            PayManager.pay(activity, product, NotifyResultCoroutine(activity, 3))
            AnalyticsTracker.trackWithMap(
                "pop_recharge_continue",
                hashMapOf(
                    "pop_type" to "coin_store",
                    "source" to AnalyticsState.COIN_STORE,
                    "item_name" to product.name,
                    "item_money_amount" to product.googlePrice
                )
            )
        }
    }

    override fun onDestroy() {
        // The entry pushed in initViews is popped before the superclass teardown runs.
        DialogManager.pop("coin_store", ActivityTracker.isReturningToMain)
        super.onDestroy()
    }
}

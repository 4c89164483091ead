package com.torletor.store

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PaymentAdapter
import app.call.util.ApiCallWrapper
import app.pay.PayManager
import app.call.list.UiState
import app.chat.handler.ConversationRepository
import app.pay.CustomerFlagLoader
import app.pay.CustomerFlagLoaderOwner
import app.store.state.PayChannelsState
import app.store.ui.SettlementStoreStateHandler
import com.torletor.basic.BaseActivity
import com.torletor.logic.http.response.pay.PayChannelPrice
import com.torletor.logic.http.response.pay.PayChannelPriceResponse
import com.torletor.logic.http.response.pay.Payment
import com.torletor.logic.http.response.product.Product
import databinding.SettlementStoreBinding
import kotlinx.coroutines.launch

/**
 * The settlement store: when the server offers several pay channels, PaymentChooser opens it with the
 * product (extra "product") and the channels (extra "payments"). The user picks a channel (its price
 * with tax shows) and pays through PayManager; the customer-service button opens the recharge support.
 */
class SettlementStoreActivity : BaseActivity<SettlementStoreBinding>(), CustomerFlagLoaderOwner {

    lateinit var product: Product
    lateinit var paymentAdapter: PaymentAdapter

    /** The product's price on each channel (PayChannelPrice), once the server answered. */
    var channelPrices: List<Any?>? = null

    /** The config requests of the customer-service button (CustomerFlagLoader). */
    override val state = ConversationRepository()

    override fun updateState(state: UiState) = SettlementStoreStateHandler(this, 2)(state)

    override fun createViewBinding(inflater: LayoutInflater): SettlementStoreBinding =
        SettlementStoreBinding.inflate(inflater)

    override fun initViews() {
        @Suppress("DEPRECATION")
        product = intent.getSerializableExtra("product") as Product
        val payments = intent.getParcelableArrayListExtra<Payment>("payments")
        viewBinding.tvProduct.text = product.name
        paymentAdapter = PaymentAdapter()
        paymentAdapter.clickListener = SettlementStoreStateHandler(this, 0)
        viewBinding.rvPayment.layoutManager = LinearLayoutManager(this)
        viewBinding.rvPayment.adapter = paymentAdapter
        paymentAdapter.setItems(payments)
        viewBinding.ivClose.setOnClickListener { finish() }
        viewBinding.tvPay.setOnClickListener(SettlementStoreStateHandler(this, 1)::invoke)
        updatePriceInfo(this)

        val stateHandler = SettlementStoreStateHandler(this, 2)
        lifecycleScope.launch {
            val prices = ApiCallWrapper.call { PayManager.api.channelPrices(product.id) }
            stateHandler(PayChannelsState((prices.data as PayChannelPriceResponse?)?.list))
            CustomerFlagLoader(this@SettlementStoreActivity).load()
        }
    }

    companion object {
        /** Shows the price of the product on the picked channel (the product's own price until the channel prices come). */
        @JvmStatic
        fun updatePriceInfo(activity: SettlementStoreActivity) {
            val product = activity.product
            val payment = activity.paymentAdapter.getItem(activity.paymentAdapter.selectedIndex) as Payment?
            val channel = activity.channelPrices?.firstOrNull { (it as PayChannelPrice).payMethod == payment?.settleStyle } as PayChannelPrice?
            activity.viewBinding.tvPrice.text = "${product.unit ?: ""}${channel?.pay ?: product.displayPrice ?: ""}"
        }
    }
}

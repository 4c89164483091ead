/*
 * Handles settlement page events as a function whose msgType picks the role. Type 0 reacts to a
 * payment method being chosen, type 1 handles the pay button, and any other type applies
 * settlement states. Paying starts the purchase through PayManager, then logs the method and
 * product with the matching channel's base price and tax. A PayChannelsState stores channel prices
 * on the activity, and both that path and a method change recompute the price shown from the
 * activity's state.
 */
package app.store.ui

import android.view.View
import com.torletor.logic.http.response.pay.PayChannelPrice
import com.torletor.logic.http.response.pay.Payment
import com.torletor.store.SettlementStoreActivity
import tracking.AnalyticsTracker
import app.notify.NotifyResultCoroutine
import app.pay.PayManager
import app.store.state.PayChannelsState
import app.store.state.SettlementState
import app.store.state.SettlementSupportState
import java.util.LinkedHashMap

/**
 * 结算页状态处理器，负责处理结算页面（SettlementStoreActivity）列表与选择的业务逻辑。
 */
class SettlementStoreStateHandler(private val activity: SettlementStoreActivity, private val msgType: Int) : Function1<Any?, Unit> {

    override fun invoke(any: Any?) {
        when (msgType) {
            0 -> {
                // 选中支付方式
                any as Payment
                // The price is recomputed from the activity's current selection and stored
                // channels, not from the Payment passed in.
                SettlementStoreActivity.updatePriceInfo(activity)
            }

            1 -> {
                // 点击支付
                any as View
                // When the adapter yields null for the selected index, the click ends here, before
                // any payment starts or any event is logged.
                val payment = activity.paymentAdapter.getItem(activity.paymentAdapter.selectedIndex) as Payment? ?: return
                PayManager.startPay(activity, activity.product, payment, NotifyResultCoroutine(activity, 4))

                // 查找与所选支付方式匹配的渠道价格
                val channelList = activity.channelPrices
                // Channels are matched by payMethod against the payment's settleStyle, and the
                // first match wins; a null list or no match leaves channel null.
                val channel = channelList?.filter {
                    (it as PayChannelPrice).payMethod == payment.settleStyle
                }?.let {
                    if (it.isEmpty()) null else it[0] as PayChannelPrice
                }

                val map = LinkedHashMap<String, String?>()
                map["channel_name"] = payment.name
                map["channel_type"] = "${payment.type}"
                map["channel_style"] = "${payment.settleStyle}"
                map["product_name"] = activity.product.name
                map["product_id"] = "${activity.product.id}"
                map["product_price"] = "${activity.product.unit}${activity.product.displayPrice}"
                // With no matching channel, basic_price and tax hold the literal text "null",
                // because a null is interpolated into the string.
                map["basic_price"] = "${channel?.price}"
                map["tax"] = "${channel?.tax}"
                AnalyticsTracker.trackWithMap("click_payment_method_pay", map)
            }

            else -> {
                // 处理状态变化
                val result = any as SettlementState

                if (result is SettlementSupportState) {
                    activity.viewBinding.ivSupport.visibility = if (!result.show) View.GONE else View.VISIBLE
                    activity.viewBinding.ivSupport.setOnClickListener(MultiClickListener(result, 1))
                } else if (result is PayChannelsState) {

                    // 更新支付渠道价格
                    this.activity.channelPrices = result.channels

                    SettlementStoreActivity.updatePriceInfo(activity)
                }
            }
        }
    }
}

/*
 * Handles VIP store events as a function with two roles chosen by msgType. Type 0 is the continue
 * button: it starts a subscription for the adapter's selected product and logs the attempt with
 * its source, name and price. Any other type applies VIP store states. Product and equity states
 * add their lists to the activity's adapters, and product states also set the selected row first.
 */
package app.store.ui

import android.view.View
import com.torletor.store.VipStoreActivity
import tracking.AnalyticsTracker
import app.notify.NotifyResultCoroutine
import app.pay.PayManager
import app.store.state.VipEquitiesState
import app.store.state.VipMiscState
import app.store.state.VipProductsState
import app.store.state.VipStoreState
import app.sort.AnalyticsState
import java.util.LinkedHashMap

/**
 * VIP商城页状态处理器，负责处理VIP商城页面（VipStoreActivity）列表与选择的业务逻辑。
 */
class VipStoreStateHandler(private val activity: VipStoreActivity, private val msgType: Int) : Function1<Any?, Unit> {

    override fun invoke(any: Any?) {
        when (msgType) {
            0 -> {
                // 继续购买按钮触发
                any as View
                // No selected product ends the click here, with nothing started or logged.
                val product = activity.vipAdapter.getSelectedProduct() ?: return
                PayManager.startSubscription(activity, product, NotifyResultCoroutine(activity, 5))
                val map = LinkedHashMap<String, String?>()
                // The pop_type value marks the popup form of the page apart from the full store
                // page, using the activity's isPopup flag.
                map["pop_type"] = if (activity.isPopup) "20200" else "vip_store"
                map["source"] = AnalyticsState.source
                map["item_name"] = product.name
                map["item_money_amount"] = product.googlePrice
                AnalyticsTracker.logEvent("pop_recharge_continue", map)
            }

            else -> {
                // 处理商品变化
                val result = any as VipStoreState
                when (result) {
                    is VipProductsState -> {
                        val allProduct = result.products
                        // A null or empty product list returns without touching the adapter, so
                        // the earlier selection and rows stay as they were.
                        if (allProduct.isNullOrEmpty()) return

                        // Both branches give the same result: the state's own index, or 1 when it
                        // has none; it is set before the rows are added.
                        activity.vipAdapter.selectedIndex = when (activity.vipAdapter.viewType) {
                            1 -> result.selectedIndex ?: 1
                            else -> result.selectedIndex ?: 1
                        }
                        activity.vipAdapter.addData(allProduct)
                    }

                    is VipMiscState -> {}

                    is VipEquitiesState -> {
                        val allEquity = result.equities
                        // An empty or null equity list likewise leaves the equity adapter
                        // untouched.
                        if (allEquity.isNullOrEmpty()) return
                        activity.vipEquityAdapter.addData(allEquity)
                    }
                }
            }
        }
    }
}

/*
 * Reacts to values pushed to it as a plain function, with msgType picking the role. Types 0 and 1
 * treat the value as a Product and hand it to the activity's recharge flow. Any other type treats
 * it as a coin store state and updates the support button, the balance text or both product lists.
 * A value of the wrong class for the chosen mode throws from the cast.
 */
package app.store.ui

import android.view.View
import com.torletor.logic.http.response.product.Product
import com.torletor.store.CoinStoreActivity
import app.common.gone
import app.store.state.CoinBalanceState
import app.store.state.CoinProductsState
import app.store.state.CoinStoreState
import app.store.state.CoinSupportState
import v4.MultiTypeClickListener

/**
 * 商城页状态处理器，负责处理商城页面（CoinStoreActivity）列表与选择的业务逻辑。
 */
class CoinStoreStateHandler(private val activity: CoinStoreActivity, private val msgType: Int) : Function1<Any?, Unit> {

    override fun invoke(any: Any?) {
        when (msgType) {
            0, 1 -> {
                // 选择具体的充值产品
                val product = any as Product
                selectProduct(product)
            }

            else -> {
                // 处理商品变化
                val result = any as CoinStoreState
                when (result) {
                    is CoinSupportState -> {
                        activity.viewBinding.tvCustomer.visibility = if (!result.show) View.GONE else View.VISIBLE
                        // The support button's listener is rebuilt from each new support state, so
                        // it always holds the latest one.
                        activity.viewBinding.tvCustomer.setOnClickListener(MultiTypeClickListener(result, 28))
                    }

                    is CoinBalanceState -> {
                        // The balance is shown in its plain string form, with no formatting.
                        activity.viewBinding.tvBalance.text = "${result.balance}"
                    }

                    is CoinProductsState -> {
                        val extraList = result.extraProducts
                        // A null or empty extra list hides the divider, triangle and extra title
                        // together, and any other list shows all three.
                        if (extraList.isNullOrEmpty()) {
                            activity.viewBinding.vSplit.gone()
                            activity.viewBinding.ivVipTriangle.gone()
                            activity.viewBinding.tvExtraTitle.gone()
                        } else {
                            activity.viewBinding.ivVipTriangle.visibility = View.VISIBLE
                            activity.viewBinding.vSplit.visibility = View.VISIBLE
                            activity.viewBinding.tvExtraTitle.visibility = View.VISIBLE
                        }
                        // Both adapters are updated on every products state, even when the extra
                        // section is hidden.
                        activity.extraAdapter.setList(extraList)
                        activity.coinAdapter.setList(result.coinProducts)
                    }
                }
            }
        }
    }

    /**
     * 选中 Product
     */
    private fun selectProduct(product: Product) {
        CoinStoreActivity.continueRecharge(activity, product)
    }
}

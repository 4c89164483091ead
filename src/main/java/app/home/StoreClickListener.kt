/*
 * Opens the store that matches the type given at construction, and records the store source on the
 * activity before it navigates.
 */
package app.home

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.torletor.main.AppMainActivity
import app.navigation.NavigationRouter

/**
 * 商店按钮点击监听器
 */
class StoreClickListener(
    private val activity: AppMainActivity,
    private val storeType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Type 0 opens the VIP store, and every other value opens the coin store.
        when (storeType) {
            0 -> {
                activity.updateStoreSource("vip")
                ARouter.getInstance().build("/store/VipStoreActivity").navigation()
            }
            else -> {
                activity.updateStoreSource("coin")
                NavigationRouter.navigate("/store/CoinStoreActivity")
            }
        }
    }
}

package actions

import app.navigation.NavigationRouter
import app.sort.AnalyticsState

/** Opens the coin store from a Yx web page (kind 8), as the coin taps of the Yx list do. */
class ChargeRunnable(private val kind: Int) : Runnable {
    override fun run() {
        NavigationRouter.navigate("/store/CoinStoreActivity", null, 14)
        AnalyticsState.storeSource = "coin_store"
    }
}

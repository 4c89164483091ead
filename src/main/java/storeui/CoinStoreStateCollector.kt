package storeui

import app.events.PaySuccessEvent
import com.torletor.store.CoinStoreActivity
import payevents.LoadBalance

/** While the coin store is open, a finished payment reloads its balance. */
class CoinStoreStateCollector(private val activity: CoinStoreActivity) : suspend (PaySuccessEvent) -> Unit {
    override suspend fun invoke(event: PaySuccessEvent) {
        activity.viewModel.handleEvent(LoadBalance)
    }
}

/*
 * Reads the global config and the official account from the user API and gives the view model one
 * CoinSupportState built from both.
 */
package app.pay

import app.store.state.CoinSupportState
import kotlinx.coroutines.CoroutineScope

class CustomerDisplayLoader(private val viewModel: PaymentViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val data = viewModel.userApi.globalConfig().data
        // A null config yields false for the display flag, and a null account payload passes the
        // customer through as null.
        val state = CoinSupportState(data?.displayCustomer ?: false, viewModel.userApi.officialAccount().data?.customer)
        viewModel.processState(state)
    }
}

/*
 * Fetches the user's coin balance through the view model's user API and passes it to the view
 * model as a CoinBalanceState.
 */
package app.pay

import app.call.util.ApiCallWrapper
import app.store.state.CoinBalanceState
import com.torletor.logic.http.response.profile.Balance
import kotlinx.coroutines.CoroutineScope

class BalanceFetcher(private val viewModel: PaymentViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val tracker = viewModel.userApi
        val balance = ApiCallWrapper.call { tracker.balance() }
        // A null payload or null balance falls back to "0", so the state always gets a value.
        val balanceState = CoinBalanceState((balance.data as Balance?)?.balance ?: "0")
        viewModel.processState(balanceState)
    }
}

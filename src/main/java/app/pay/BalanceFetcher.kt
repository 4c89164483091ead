package app.pay

import app.call.util.ApiCallWrapper

class BalanceFetcher(private val viewModel: PaymentViewModel) {

    suspend operator fun invoke() {
        val tracker = viewModel.tracker
        val balance = ApiCallWrapper.call { tracker.balance() }
        // A missing response body or balance field shows as "0" rather than leaving the state
        // unset.
        val balanceState = BalanceState(balance.data?.balance ?: "0")
        viewModel.processState(balanceState)
    }
}

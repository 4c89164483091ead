package app.pay

class CustomerDisplayLoader(private val viewModel: PaymentViewModel) {

    suspend operator fun invoke() {
        val data = viewModel.sessionStore.globalConfig().data
        // The customer display stays off unless the global config explicitly enables it.
        val state = CustomerDisplayState(data?.displayCustomer ?: false, viewModel.sessionStore.officialAccount().data?.customer)
        viewModel.processState(state)
    }
}

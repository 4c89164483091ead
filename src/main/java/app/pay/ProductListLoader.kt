package app.pay

import app.call.util.ApiCallWrapper

class ProductListLoader(private val viewModel: PaymentViewModel) {

    suspend operator fun invoke() {
        val channel = viewModel.channel

        val product = ApiCallWrapper.call { channel.productList() }
        val data = product.data
        // Both fields may be null when the call returns no data; the state still gets published.
        val productListState = ProductListState(data?.extraProduct, data?.list)
        viewModel.processState(productListState)
    }
}

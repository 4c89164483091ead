/*
 * Loads the product list through the view model's product API and gives it to the view model as a
 * CoinProductsState.
 */
package app.pay

import app.call.util.ApiCallWrapper
import app.store.state.CoinProductsState
import com.torletor.logic.http.response.product.ProductResponse
import kotlinx.coroutines.CoroutineScope

class ProductListLoader(private val viewModel: PaymentViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val channel = viewModel.productApi

        val product = ApiCallWrapper.call { channel.productList() }
        // If an extra product is present, it is wrapped as a one-element list and kept apart from
        // the main list. A null payload makes both parts null.
        val data = product.data as ProductResponse?
        val productListState = CoinProductsState(data?.extraProduct?.let { listOf(it) }, data?.list)
        viewModel.processState(productListState)
    }
}

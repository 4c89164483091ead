/*
 * Fetches product-home data through the API call wrapper and passes the wrapped result to the main
 * view model.
 */
package app.home

import app.call.util.ApiCallWrapper
import app.remote.noBodyRequestE
import app.response.ProductHomeInfo
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.product.ProductHomeShow

class ProductHomeLoader(
    private val homeViewModel: MainViewModel
) {
    suspend fun load() {
        val query =
            ApiCallWrapper.call { noBodyRequestE(homeViewModel.pendingQueue) as ApiResponse<*> }

        // The nullable cast lets a null data field still produce a ProductHomeInfo; non-null data
        // of another type throws.
        val processed = ProductHomeInfo((query.data as ProductHomeShow?))

        homeViewModel.processState(processed)
    }
}

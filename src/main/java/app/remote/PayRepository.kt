package app.remote

import app.call.util.ApiCallWrapper
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.product.DisposableProductResponse
import com.torletor.logic.http.response.product.Product

/**
 * Repository of the one-time offers of the store pop-ups (ProductApi product/disposable, through
 * ApiHolderB of the same kind): the new offer and the product of the user's last payment. Each
 * answer is a success only when the server's is.
 */
class PayRepository(kind: Int = 0) {
    private val holder = ApiHolderB(kind)

    /** The new offer (new_product). */
    suspend fun getNewProduct(): Result<ApiResponse<Product>> = disposable { it?.newProduct }

    /** The product the user paid for last (old_product). */
    suspend fun getLatestPaymentProduct(): Result<ApiResponse<Product>> = disposable { it?.oldProduct }

    /** Reports one ad impression's revenue (AdApi ad/revenue), as the store pop-ups' native ads are shown. */
    suspend fun reportAdRevenue(revenue: Double, networkName: String, currency: String, adFormat: String): ApiResponse<*> =
        holder.reportRevenue(revenue, networkName, currency, adFormat)

    private suspend fun disposable(pick: (DisposableProductResponse?) -> Product?): Result<ApiResponse<Product>> {
        val response = ApiCallWrapper.safeCall { holder.productApi.getDisposableProducts(ImageLoader.newJsonObject().toJsonNode()) }
        if (!response.isSuccess) {
            return Result.failure(IllegalStateException(response.msg))
        }
        return Result.success(ApiResponse(response.code, response.msg, true, false, pick(response.data)))
    }
}

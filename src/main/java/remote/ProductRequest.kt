package remote

import com.torletor.http.ApiResponse
import repo.GiftRepository
import repo.fetchDetail

/** The request of the product pop-up 20300: its new product (ProductApi product/newProduct20300). */
class ProductRequest(private val api: GiftRepository) : suspend () -> ApiResponse<*> {
    override suspend fun invoke(): ApiResponse<*> = api.fetchDetail() as ApiResponse<*>
}

/*
 * Calls the owner's productApi.getVipProduct20201 with a node made from a fresh ImageLoader JSON
 * object, returning ApiResponse<AnimProduct>.
 */
package app.remote

import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.product.AnimProduct


suspend fun noBodyRequestJ(owner: ApiHolderB): ApiResponse<AnimProduct> {
    val productApi = owner.productApi
    val node = ImageLoader.newJsonObject().toJsonNode()
    return productApi.getVipProduct20201(node)
}

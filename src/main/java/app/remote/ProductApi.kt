package app.remote

import app.call.util.CoroutineUtils
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.product.ProductResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Repository of the store's products (app.api.ProductApi); kind is the store that asks (4 is the coin
 * store, whose list is product/coin; the others list the VIP products).
 */
class ProductApi(private val kind: Int = 0) {
    val api: app.api.ProductApi by lazy { CoroutineUtils.createService(app.api.ProductApi::class.java) }

    suspend fun productList(): ApiResponse<ProductResponse> {
        val body = JSONObject().toString().toRequestBody("application/json;charset=utf-8".toMediaType())
        return if (kind == 4) api.getCoinProducts(body) else api.getVipProducts(body)
    }
}

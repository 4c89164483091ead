/*
 * Declares Retrofit suspend calls that fetch product offers: numbered product sets, one-time
 * products, coin, coin pop-up and VIP products and the home display, plus device-function info and
 * its unlock. Most paths sit under v1/payment, but the home display and both device-function calls
 * go to v1/user.
 */
package app.api

import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.product.AnimProduct
import com.torletor.logic.http.response.product.DeviceFunctionInfoResponse
import com.torletor.logic.http.response.product.DisposableProductResponse
import com.torletor.logic.http.response.product.Product
import com.torletor.logic.http.response.product.ProductHomeShow
import com.torletor.logic.http.response.product.ProductResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface ProductApi {
    /**
     * 20300 and 20301 decode to Product, while 20302 and vipProduct20201 decode to AnimProduct.
     */
    @POST("v1/payment/parax/product/newProduct20300")
    suspend fun getNewProduct20300(@Body body: RequestBody): ApiResponse<Product>

    @POST("v1/payment/parax/product/newProduct20301")
    suspend fun getNewProduct20301(@Body body: RequestBody): ApiResponse<Product>

    @POST("v1/payment/parax/product/newProduct20302")
    suspend fun getNewProduct20302(@Body body: RequestBody): ApiResponse<AnimProduct>

    @POST("v1/payment/parax/product/disposable")
    suspend fun getDisposableProducts(@Body body: RequestBody): ApiResponse<DisposableProductResponse>

    @POST("v1/user/parax/product/homeShow")
    suspend fun getHomeShow(@Body body: RequestBody): ApiResponse<ProductHomeShow>

    /**
     * Coin, coinPopUp and vip all share the ProductResponse type.
     */
    @POST("v1/payment/parax/product/coin")
    suspend fun getCoinProducts(@Body body: RequestBody): ApiResponse<ProductResponse>

    @POST("v1/payment/parax/product/coinPopUp")
    suspend fun getCoinPopUpProducts(@Body body: RequestBody): ApiResponse<ProductResponse>

    @POST("v1/payment/parax/product/vip")
    suspend fun getVipProducts(@Body body: RequestBody): ApiResponse<ProductResponse>

    @POST("v1/user/parax/call/deviceFunction")
    suspend fun getDeviceFunction(@Body body: RequestBody): ApiResponse<DeviceFunctionInfoResponse>

    @POST("v1/payment/parax/product/vipProduct20201")
    suspend fun getVipProduct20201(@Body body: RequestBody): ApiResponse<AnimProduct>

    /**
     * The only path in this interface with a leading slash, so Retrofit resolves it from the host
     * root and ignores any path in the base URL.
     */
    @POST("/v1/user/parax/call/unlockDeviceFunction")
    suspend fun unlockDeviceFunction(@Body body: RequestBody): ApiResponse<Unit>
}

package app.remote

import app.api.AdApi
import app.api.CallApi
import app.api.MessageApi
import app.api.PayApi
import app.api.ProductApi
import app.api.ProductReportApi
import app.api.UserApi
import app.api.YxApi
import app.call.util.ApiCallWrapper
import app.call.util.CoroutineUtils
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.ad.PlayAdScenesResult
import com.torletor.logic.http.response.list.BannerResponse
import com.torletor.logic.http.response.yx.YxNotifyResponse
import com.torletor.logic.http.response.yx.YxResponse
import com.torletor.logic.http.response.product.ProductResponse
import com.torletor.logic.http.response.ad.RewardVideoAdReward
import com.torletor.logic.http.response.ad.RewardVideoAdRewardInfo
import org.json.JSONObject

/**
 * Repository of the call, ad, pay, product, report and message APIs; kind says which screen's
 * repository it is (6 is the message repository, whose lazyApi is the message API; the others
 * hold the user API there).
 */
class ApiHolderB(private val kind: Int = 0) {
    val callApi: CallApi by lazy { CoroutineUtils.createService(CallApi::class.java) }
    val adApi: AdApi by lazy { CoroutineUtils.createService(AdApi::class.java) }
    val payApi: PayApi by lazy { CoroutineUtils.createService(PayApi::class.java) }
    val productApi: ProductApi by lazy { CoroutineUtils.createService(ProductApi::class.java) }
    val reportApi: Lazy<ProductReportApi> = lazy { CoroutineUtils.createService(ProductReportApi::class.java) }
    val messageApi: Lazy<MessageApi> = lazy { CoroutineUtils.createService(MessageApi::class.java) }
    val yxApi: YxApi by lazy { CoroutineUtils.createService(YxApi::class.java) }
    val lazyApi: Lazy<Any> = lazy {
        if (kind == 6) CoroutineUtils.createService(MessageApi::class.java) else CoroutineUtils.createService(UserApi::class.java)
    }

    /** Reports one ad impression's revenue, network, currency and format (AdApi ad/revenue). */
    suspend fun reportRevenue(revenue: Double, networkName: String, currency: String, adFormat: String): ApiResponse<*> {
        val body = JSONObject()
        body.put("revenue", revenue)
        body.put("network_name", networkName)
        body.put("currency", currency)
        body.put("ad_format", adFormat)
        return ApiCallWrapper.safeCall { JsonPostBContinuation(this, body) as ApiResponse<*> }
    }

    /** The coin products of the store pop-ups (ProductApi product/coinPopUp). */
    suspend fun postEmptyG(): ApiResponse<ProductResponse> =
        ApiCallWrapper.safeCall { productApi.getCoinPopUpProducts(ImageLoader.newJsonObject().toJsonNode()) }

    /** The VIP products (ProductApi product/vip), as the VIP pop-up 20200 lists them. */
    suspend fun getProductList(): ApiResponse<ProductResponse> =
        ApiCallWrapper.safeCall { productApi.getVipProducts(ImageLoader.newJsonObject().toJsonNode()) }

    /** Whether the server lets an ad play in the scene that params name (AdApi ad/playScenes). */
    suspend fun isPlayAdScenes(params: JSONObject): ApiResponse<PlayAdScenesResult> =
        ApiCallWrapper.safeCall { adApi.playScenes(params.toJsonNode()) }

    /** The rewarded-video offer: reward, today's progress and whether an ad may play. */
    suspend fun postRewardInfo(params: JSONObject): ApiResponse<RewardVideoAdRewardInfo> =
        adApi.rewardVideoAdRewardInfo(params.toJsonNode())

    /** Claims the reward of a rewarded video watched to its end (AdApi ad/playRewardVideoComplete). */
    suspend fun postRewardClaim(params: JSONObject): ApiResponse<RewardVideoAdReward> =
        adApi.playRewardVideoComplete(params.toJsonNode())

    /** The Yx list's entries (YxApi yx/list). */
    suspend fun getYxList(): ApiResponse<YxResponse> = yxApi.getYxList(ImageLoader.newJsonObject().toJsonNode())

    /** The Yx list's notify ticker (YxApi yx/notify_list). */
    suspend fun getYxNotifyList(): ApiResponse<YxNotifyResponse> = yxApi.getYxNotifyList(ImageLoader.newJsonObject().toJsonNode())

    /** The Yx list's banners (YxApi yx/banner). */
    suspend fun getBannerList(): ApiResponse<BannerResponse> = yxApi.getBanner(ImageLoader.newJsonObject().toJsonNode())
}

package app.remote

import com.torletor.logic.http.response.profile.VipEquity
import app.api.ConfigApi
import app.api.ProfileApi
import app.call.util.ApiCallWrapper
import app.call.util.CoroutineUtils
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.config.GlobalConfig
import com.torletor.logic.http.response.config.OfficialAccount
import com.torletor.logic.http.response.profile.Balance
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Repository of what the store reads about the user and the app: the coin balance, the global config
 * (whether the customer-service link shows) and the official account (its customer account).
 */
class UserApi {
    val profileApi: ProfileApi by lazy { CoroutineUtils.createService(ProfileApi::class.java) }
    val configApi: ConfigApi by lazy { CoroutineUtils.createService(ConfigApi::class.java) }

    private fun emptyBody() = JSONObject().toString().toRequestBody("application/json;charset=utf-8".toMediaType())

    suspend fun balance(): ApiResponse<Balance> = profileApi.getBalance(emptyBody())

    /** The balance, or a failed answer when the server can't be reached. */
    suspend fun getBalance(): ApiResponse<Balance> = ApiCallWrapper.safeCall { balance() }

    /** The VIP benefits (profile/vipEquity) the VIP store shows. */
    suspend fun vipEquity(): ApiResponse<List<VipEquity>> = profileApi.getVipEquity(emptyBody())

    /** The VIP benefits, or a failed answer, for the VIP pop-up's banner. */
    suspend fun getBanners(): ApiResponse<List<VipEquity>> = ApiCallWrapper.safeCall { vipEquity() }

    suspend fun globalConfig(): ApiResponse<GlobalConfig> = configApi.getGlobalConfig(emptyBody())

    suspend fun officialAccount(): ApiResponse<OfficialAccount> = configApi.getOfficialAccountConfig(emptyBody())
}

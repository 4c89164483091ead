package app.home

import app.api.CallApi
import app.api.ConfigApi
import app.api.ProfileApi
import app.call.util.ApiCallWrapper
import app.call.util.CoroutineUtils
import app.feed.deviceFunctionInfo
import app.remote.ApiHolderB
import app.remote.toJsonNode
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.call.CallStrategyData
import com.torletor.logic.http.response.config.GlobalConfig
import com.torletor.logic.http.response.profile.CardNum
import com.torletor.logic.http.response.profile.Profile
import com.torletor.logic.http.response.product.DeviceFunctionInfoResponse
import org.json.JSONObject

/** The main screen's config call (config/global). */
class ConfigRepository : ApiCallWrapper() {
    private val configApi = lazy { CoroutineUtils.createService(ConfigApi::class.java) }

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchConfig(): ApiResponse<GlobalConfig> =
        safeApiCall { configApi.value.getGlobalConfig(JSONObject().toJsonNode()) } as ApiResponse<GlobalConfig>
}

/** The main screen's profile calls (profile/info, profile/card_num). */
class UserRepository : ApiCallWrapper() {
    private val profileApi = lazy { CoroutineUtils.createService(ProfileApi::class.java) }

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchProfile(): ApiResponse<Profile> =
        safeApiCall { profileApi.value.getProfileInfo(JSONObject().toJsonNode()) } as ApiResponse<Profile>

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchCardNum(): ApiResponse<CardNum> =
        safeApiCall { profileApi.value.getCardNum(JSONObject().toJsonNode()) } as ApiResponse<CardNum>
}

/** The strategy call settings (call/strategy). */
@Suppress("UNCHECKED_CAST")
suspend fun ApiHolderB.fetchCallStrategy(): ApiResponse<CallStrategyData> =
    ApiCallWrapper.call { callApi.strategy(JSONObject().toJsonNode()) } as ApiResponse<CallStrategyData>

/** The device functions and whether each is unlocked (call/deviceFunction); a failure comes back as a failed response. */
suspend fun ApiHolderB.fetchDefault(): ApiResponse<DeviceFunctionInfoResponse> =
    deviceFunctionInfo()

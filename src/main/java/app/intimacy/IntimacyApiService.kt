package app.intimacy

import app.api.UserApi
import app.call.util.CoroutineUtils
import app.remote.toJsonNode
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.user.IntimacyPopInfo
import org.json.JSONObject

/**
 * The intimacy requests of the dialog: UserApi userIntimacyPopInfo.
 */
class IntimacyApiService {
    private val userApi: UserApi by lazy { CoroutineUtils.createService(UserApi::class.java) }

    suspend fun requestIntimacyPopInfo(params: JSONObject): ApiResponse<IntimacyPopInfo> =
        userApi.getIntimacyPopInfo(params.toJsonNode())
}

package app.chat.handler

import app.api.ConfigApi
import app.call.util.ApiCallWrapper
import app.call.util.CoroutineUtils
import app.remote.toJsonNode
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.config.GlobalConfig
import com.torletor.logic.http.response.config.OfficialAccount
import org.json.JSONObject

/**
 * The conversation list's server requests: the official and customer-service accounts
 * (config/officialAccount) and the global config (config/global). Each goes through ApiCallWrapper:
 * the message tab and the coin store run them on the main thread with no handler, so no network
 * must come back as a failed response (no data: no pinned account, no customer entry), not as an
 * exception that ends the app.
 */
class ConversationRepository {
    private val configApi: ConfigApi by lazy { CoroutineUtils.createService(ConfigApi::class.java) }

    suspend fun getOfficialAccount(): ApiResponse<OfficialAccount> =
        ApiCallWrapper.safeCall { configApi.getOfficialAccountConfig(JSONObject().toJsonNode()) }

    suspend fun getGlobalConfig(): ApiResponse<GlobalConfig> =
        ApiCallWrapper.safeCall { configApi.getGlobalConfig(JSONObject().toJsonNode()) }
}

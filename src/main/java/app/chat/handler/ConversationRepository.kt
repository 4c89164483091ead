package app.chat.handler

import app.api.ConfigApi
import app.call.util.CoroutineUtils
import app.remote.toJsonNode
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.config.GlobalConfig
import com.torletor.logic.http.response.config.OfficialAccount
import org.json.JSONObject

/**
 * The conversation list's server requests: the official and customer-service accounts
 * (config/officialAccount) and the global config (config/global).
 */
class ConversationRepository {
    private val configApi: ConfigApi by lazy { CoroutineUtils.createService(ConfigApi::class.java) }

    suspend fun getOfficialAccount(): ApiResponse<OfficialAccount> =
        configApi.getOfficialAccountConfig(JSONObject().toJsonNode())

    suspend fun getGlobalConfig(): ApiResponse<GlobalConfig> =
        configApi.getGlobalConfig(JSONObject().toJsonNode())
}

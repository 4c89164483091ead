package app.login.ui

import app.api.AccountApi
import app.api.ConfigApi
import app.call.util.ApiCallWrapper
import app.call.util.CoroutineUtils
import app.remote.toJsonNode
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.account.AccountLogin
import com.torletor.logic.http.response.config.GlobalConfig
import org.json.JSONObject

/**
 * The account and config calls of the login screen.
 */
class LoginRepository : ApiCallWrapper() {

    private val accountApi = lazy { CoroutineUtils.createService(AccountApi::class.java) }

    private val configApi = lazy { CoroutineUtils.createService(ConfigApi::class.java) }

    /**
     * Logs in with [account] of login type [type] (1 Google ID token, 3 device id); the answer
     * says whether the account is registered, or carries the mark to register it with.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loginWith(type: Int, account: String): ApiResponse<AccountLogin> {
        val body = JSONObject().apply {
            put("login_type", type)
            put("account", account)
        }
        return safeApiCall { accountApi.value.login(body.toJsonNode()) } as ApiResponse<AccountLogin>
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getGlobalConfig(): ApiResponse<GlobalConfig> {
        return safeApiCall { configApi.value.getGlobalConfig(JSONObject().toJsonNode()) } as ApiResponse<GlobalConfig>
    }
}

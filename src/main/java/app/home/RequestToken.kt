package app.home

import app.call.util.ApiCallWrapper
import app.remote.ProductInfo
import app.remote.jsonPostLazyFirst
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.account.AccountToken
import org.json.JSONObject

/**
 * Checks the stored token (sent as the authorization header) through account/checkToken; a failed
 * call comes back as a failed response.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun ProductInfo.requestToken(): ApiResponse<AccountToken> =
    ApiCallWrapper.safeCall { jsonPostLazyFirst(JSONObject()) as ApiResponse<AccountToken> }

/** Device login of a launch with no stored token (the login screen's own request). */
internal suspend fun ProductInfo.login(type: Int, account: String) =
    app.login.ui.LoginRepository().loginWith(type, account)

package app.home

import app.call.util.ApiCallWrapper
import app.remote.ProductInfo
import app.remote.jsonPostLazyFirst
import com.torletor.http.ApiResponse
import app.provider.ActivityProvider
import com.torletor.logic.http.response.account.AccountToken
import navigation.ActivityTracker
import org.json.JSONObject

/**
 * Checks the stored token (sent as the authorization header) through account/checkToken; the
 * server's refusal comes back as a failed response. A call that got no answer (the wrapper's client
 * codes: no network, a 5xx, a timeout) is no refusal: it answers the stored token, so the launch
 * goes on to main as the user's last session left it instead of wiping it.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun ProductInfo.requestToken(): ApiResponse<AccountToken> =
    ApiCallWrapper.safeCall { jsonPostLazyFirst(JSONObject()) as ApiResponse<AccountToken> }.let {
        if (!it.isHasException) return@let it
        val stored = ActivityProvider.userPreferences(ActivityTracker.application)
        it.copy(isSuccess = true, data = AccountToken(stored.token, stored.uid))
    }

/** Device login of a launch with no stored token (the login screen's own request). */
internal suspend fun ProductInfo.login(type: Int, account: String) =
    app.login.ui.LoginRepository().loginWith(type, account)

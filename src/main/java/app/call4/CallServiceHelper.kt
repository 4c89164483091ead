/*
 * Sets up Agora calling and IM login for an AppReviewActivity host. startCallService suspends
 * until fetchAgoraConfig finishes and only then asks the telephone service to resume a call. If
 * AgoraManager is already initialized, the config is fetched only when the IM user is logged out,
 * and only to get a login token. The telephone provider is initialized only when its call service
 * is disabled. Otherwise the config is fetched and Agora is initialized before RTM; the IM login
 * and the provider init follow.
 */
package app.call4

import android.content.Context
import app.agora.AgoraManager
import app.common.UserStore
import app.core.ServiceLocator
import app.im.ChatLimitConstants
import app.remote.ApiService
import app.api.ConfigApi
import app.router.RouterProvider
import app.user.UserConfigCallback
import com.talmetro.review.AppReviewActivity
import com.torletor.im.service.UserService
import com.torletor.uibase.route.provider.ITelephoneService

object CallServiceHelper {
    suspend fun startCallService(host: AppReviewActivity) {
        fetchAgoraConfig(host)
        ServiceLocator.get(ITelephoneService::class.java).tryResumeCall()
    }

    val api = ConfigApi()
    fun loginUser(context: Context, rtmToken: String?) {
        // A null or empty token means no login happens and no user config is set.
        if (rtmToken.isNullOrEmpty()) return
        val imUserId = UserStore.get(context).userId().toString()
        ChatLimitConstants.getService(UserService::class.java).login(imUserId, rtmToken)
        // The user config is set up only after login has been called with this token.
        ChatLimitConstants.getService(UserService::class.java).setupUserConfig(UserConfigCallback(0))
    }
    val executor = ApiService(6)
    suspend fun fetchAgoraConfig(host: AppReviewActivity) {
        if (AgoraManager.getInstance().initialized) {
            // SDK already set up: only restore the IM login and the call service if needed
            if (!ChatLimitConstants.getService(UserService::class.java).isLogin()) {
                val resp = api.getAgoraConfig()
                val rtmToken = resp.data?.rtmToken
                loginUser(host, rtmToken)
            }
            if (!ServiceLocator.get(ITelephoneService::class.java).callServiceIsEnable()) {
                RouterProvider.getInstance().findProvider(ITelephoneService::class.java).init()
            }
            return
        }
        val resp = api.getAgoraConfig()
        val agoraKey = resp.data?.agoraKey
        val rtmToken = resp.data?.rtmToken
        // Without a key the method returns before any initialization, so login and the provider
        // init are also skipped.
        if (agoraKey.isNullOrEmpty()) return
        AgoraManager.getInstance().init(host, agoraKey)
        ChatLimitConstants.initRtm(host, agoraKey)
        loginUser(host, rtmToken)
        RouterProvider.getInstance().findProvider(ITelephoneService::class.java).init()
    }
}

/*
 * Starts Agora RTC and RTM and the telephone service, using the app id and RTM token fetched from
 * config/agora. With a call in progress, it only restores what is missing: an RTM login and an
 * uninitialized telephone service. Otherwise it initializes RTC and RTM with the fetched key, logs
 * the stored uid into RTM, and initializes the telephone service. An empty key stops setup before
 * any of those steps.
 */
package app.notification

import android.content.Context
import app.provider.ActivityProvider
import app.api.ConfigApi
import app.call.util.ApiCallWrapper
import app.call.util.CoroutineUtils
import app.remote.ImageLoader
import app.remote.toJsonNode
import com.torletor.http.ApiResponse
import com.torletor.im.service.UserConfig
import app.rtc.RtcManager
import app.im.core.RtmConfig
import app.remote.ApiHolderA
import app.remote.ApiHolderB
import app.core.ServiceLocator as RouterProvider
import com.torletor.im.service.UserService
import com.torletor.logic.http.response.config.AgoraConfig
import com.torletor.main.CoreService
import com.torletor.uibase.route.provider.ITelephoneService
import app.core.ServiceLocator as ProviderLocator
import app.call.isInCall

object TelephoneBootstrap {
    private val apiService = ApiHolderA()

    /** config/agora: the app id for RTC and RTM and this user's RTM token. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun ApiHolderA.getAgoraConfig(): ApiResponse<AgoraConfig> = ApiCallWrapper.call {
        // Sends a new JSON object from ImageLoader as the request body. The wrapped result is then
        // cast unchecked to the Agora config response.
        CoroutineUtils.createService(ConfigApi::class.java).getAgoraConfig(ImageLoader.newJsonObject().toJsonNode())
    } as ApiResponse<AgoraConfig>
    private val dispatcher = ApiHolderB(6)

    fun loginUser(
        context: Context,token:String?
    ) {
        // Without a token no login is attempted, so RTM stays logged out.
        if (token.isNullOrEmpty()){
            return
        }
        val uid = ActivityProvider.userPreferences(context).uid
        RtmConfig.getService<UserService>(UserService::class.java).login(uid.toString(),token)
        // The user config is an empty object, so every UserConfig member keeps its interface
        // default.
        RtmConfig.getService<UserService>(UserService::class.java).setupUserConfig(
            object : UserConfig {}
        )
    }

     suspend fun initAgoraAndTelephone(coreService: CoreService) {
        val hasActiveCall = isInCall()
        if (hasActiveCall){
            if (!RtmConfig.getService<UserService>(UserService::class.java).isLogin()){
               val response =  apiService.getAgoraConfig()
                val notifyData:AgoraConfig? = response.data
                loginUser(coreService,notifyData?.rtmToken)
            }
            // Initialize the telephone service only when the call service is not enabled yet
            if (!ProviderLocator.get(ITelephoneService::class.java).callServiceIsEnable()){
              RouterProvider.get(
                    ITelephoneService::class.java).init()
            }

        }else{
            val response =apiService.getAgoraConfig()
            val result : AgoraConfig? = response.data
            val agoraKey = result?.agoraKey?:""
            val loginToken = result?.rtmToken?:""
            if (agoraKey.isEmpty()){
                return
            }
            RtcManager.instance.init(coreService,agoraKey)
            RtmConfig.initRtm(coreService, agoraKey)
            loginUser(coreService,loginToken)
            RouterProvider.get(
                    ITelephoneService::class.java).init()
        }
    }

    suspend fun resumeTelephoneCall(coreService: CoreService) {
        initAgoraAndTelephone(coreService)
        // Setup runs first so the telephone service is initialized before tryResumeCall. If the
        // agora key is empty when no call is active, initialization is skipped, but the resume is
        // still attempted.
        ProviderLocator.get(ITelephoneService::class.java).tryResumeCall()
    }
}

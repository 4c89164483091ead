package com.torletor.cb

import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.call.util.CoroutineUtils
import app.datastore.LocaleUtils
import app.interceptors.AppHeadersInterceptor
import app.interceptors.ConfigurableInterceptor
import app.interceptors.UploadInfo
import app.tasks.SwitchTask
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.torletor.http.ApiResponse
import com.torletor.http.HandleApiResponseListener
import com.torletor.uibase.RefreshFooterView
import com.torletor.uibase.route.provider.IStoreService
import java.util.Locale
import localization.LocaleHolder
import navigation.ActivityTracker
import tracking.AnalyticsTracker
import tracking.TaskCompleteListener

/**
 * The application: keeps itself and its activities in [ActivityTracker], starts ARouter with
 * the route tables, and runs its background set-up ([SwitchTask] kind 18).
 */
class SocialApp : Application() {

    companion object {
        /**
         * The route tables that arouter-compiler and its register plugin would hand to ARouter:
         * ARouter's own (interceptor and auto-wired services) and the app's.
         */
        private val ROUTE_TABLES = arrayOf(
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$app"
        )
    }

    override fun onCreate() {
        super.onCreate()
        ActivityTracker.application = this
        registerActivityLifecycleCallbacks(ActivityTracker)
        // The language picked in the settings (ChatActionHandler kind 2 keeps it in language_setting)
        // applies again at each start, unless the user follows the system language.
        val language = getSharedPreferences("language_setting", 0)
        val code = language.getString("key_language", null)
        if (!language.getBoolean("follow_system", true) && code != null) {
            val locale = Locale(code, language.getString("key_country", null).orEmpty())
            LocaleUtils.applyLocale(resources, locale)
            LocaleHolder.locale = locale
        }
        // The app's headers (token, user id, device and locale) go on every request of the API client.
        CoroutineUtils.interceptors.removeAll { it is AppHeadersInterceptor }
        CoroutineUtils.interceptors.add(AppHeadersInterceptor(this))
        // After the headers: uploads to amazonaws.com (ToolApi.requestUrl) keep only host, X-Amz and content headers.
        CoroutineUtils.interceptors.removeAll { it is ConfigurableInterceptor }
        CoroutineUtils.interceptors.add(ConfigurableInterceptor(this))
        registerRoutes()
        ARouter.init(this)
        // Each answer's code goes to the store service (as the first commit's ImageEngineImpl.onHandle
        // does): a code that names a store pop-up, such as 20100 (too few coins) or 20200 (VIP
        // needed), opens it over the top screen.
        CoroutineUtils.responseListener = object : HandleApiResponseListener {
            override fun onHandle(response: ApiResponse<*>, error: Bundle?) {
                val code = response.code
                if (code.isNotEmpty()) {
                    Handler(Looper.getMainLooper()).post {
                        ARouter.getInstance().navigation(IStoreService::class.java).showCodeDialog(code, error)
                    }
                }
            }
        }
        // Lists that load more (call records, black list, conversations) show the app's footer: a
        // refresh layout with no footer never leaves its loading state, so it pages no further.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> RefreshFooterView(context) }
        // Lists that pull down show the library's classic header: with none, a refresh never ends.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        // The emoji views (conversation list, chat) need an emoji set installed.
        com.vanniktech.emoji.EmojiManager.install(emoji.AppEmojiProvider)
        // The image loader, analytics, Adjust (with its activity callbacks) and the TopOn ads are set up off the main thread.
        Thread(SwitchTask(this, 18)).start()
        // The push token and the app-instance id that Firebase hands out go to the device store
        // (TaskCompleteListener types 1 and 0), whose values the request headers carry.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(TaskCompleteListener(UploadInfo(this), 1))
        FirebaseAnalytics.getInstance(this).appInstanceId.addOnCompleteListener(TaskCompleteListener(UploadInfo(this), 0))
    }

    /** The app's events go to ThinkingData through [AnalyticsTracker]. */
    fun initAnalytics() {
        AnalyticsTracker.sdk = ThinkingAnalyticsSDK.sharedInstance(this, "YOUR_THINKING_APP_ID", "YOUR_THINKING_SERVER_URL")
    }

    /**
     * ARouter finds its tables by scanning the installed dex files, which a host without dex files
     * does not have; the register plugin's way (LogisticsCenter.register for each table class)
     * makes them known before init.
     */
    private fun registerRoutes() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (table in ROUTE_TABLES) {
            register.invoke(null, table)
        }
    }
}

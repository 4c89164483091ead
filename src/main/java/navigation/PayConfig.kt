package navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.camera.extensions.internal.sessionprocessor.c_2
import app.core.ServiceLocator
import app.router.RouterProvider
import com.torletor.logic.http.response.list.RedirectConfig
import com.torletor.uibase.route.provider.IStoreService
import helpers.RouterHelper
import kotlin.properties.Delegates

/**
 * APP_KEY, APP_ID and PLATFORM must be set before use; reading any of them earlier throws.
 */
object PayConfig {

    lateinit var APP_KEY: String

    var APP_ID: Int by Delegates.notNull()

    var PLATFORM: Int by Delegates.notNull()

    var appSecret: String? = null
    var userToken: String? = null
    var deviceId: String? = null
    var debuggable: Boolean = false

    /**
     * A null target, an empty value or an unknown action does nothing. pt is passed as the source
     * extra.
     */
    fun handleRedirect(context: Context, pt: String, action: String, target: RedirectConfig?) {
        when (action) {
            "native" -> target?.nativeContent?.let {
                val page = it.uiPage
                val targetId = it.userId
                // Pages other than chat and anchor are ignored.
                if (page == "chat") {
                    RouterHelper.navigateWithExtras("/chat/ChatActivity", "peerId", targetId, "source", pt)
                } else if (page == "anchor") {
                    RouterHelper.navigateWithExtras("/home/AnchorDetailActivity", "anchorId", targetId, "source", pt)
                }
            }
            "yx_list" -> {
                RouterProvider.instance
                RouterProvider.buildPostcard("/yx/YxListActivity")
                    .withString("source", pt)
                    .navigation()
            }

            "yx" -> target?.url?.let { url ->
                if (!url.isNullOrEmpty()) {
                    RouterProvider.instance
                    RouterProvider.buildPostcard("/yx/YxWebViewActivity")
                        .withString("url", url)
                        .navigation()
                }
            }

            "web" -> target?.url?.let { link ->
                if (!link.isNullOrEmpty()) {
                    c_2.q(context, link)
                }
            }
            "browser" -> target?.url?.let { u ->
                if (!u.isNullOrEmpty()) {
                    // Starting an activity from a non-activity context without
                    // FLAG_ACTIVITY_NEW_TASK throws on Android, so context should be an activity.
                    val intent = Intent("android.intent.action.VIEW").apply { data = Uri.parse(u) }
                    context.startActivity(intent)
                }
            }
            "dialog" -> target?.popCode?.let { code ->
                if (!code.isNullOrEmpty()) {
                    ServiceLocator.getService(IStoreService::class.java)
                        .showCodeDialog(code, null)
                }
            }
        }
    }
}

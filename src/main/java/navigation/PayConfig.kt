/*
 * Holds the app key, ID, platform and session values, and turns a redirect action from the server
 * into a screen change. handleRedirect picks a branch by the action string and reads only the
 * field of the RedirectConfig that this branch needs. A branch whose target or field is null or
 * empty does nothing, and an unknown action is ignored.
 */
package navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.core.ServiceLocator
import app.login.ui.AgreementPages
import com.alibaba.android.arouter.launcher.ARouter
import com.torletor.main.AppLaunchActivity
import com.torletor.logic.http.response.list.RedirectConfig
import com.torletor.uibase.route.provider.IStoreService
import helpers.RouterHelper
import kotlin.properties.Delegates

object PayConfig {

    /**
     * Reading this before it is set throws.
     */
    lateinit var APP_KEY: String

    /**
     * notNull delegates throw an IllegalStateException if read before a value is set.
     */
    var APP_ID: Int by Delegates.notNull()

    var PLATFORM: Int by Delegates.notNull()

    var appSecret: String? = null
    var userToken: String? = null
    var deviceId: String? = null
    var debuggable: Boolean = false

    /** The launcher screen, where the app starts over (as after a language change). */
    val entryPage: Class<*>
        get() = AppLaunchActivity::class.java

    /** The user agreement page, opened in the in-app web page. */
    val USER_AGREEMENT: String
        get() = AgreementPages.USER_AGREEMENT

    /** The privacy agreement page, opened in the in-app web page. */
    val PRIVACY_AGREEMENT: String
        get() = AgreementPages.PRIVACY_AGREEMENT

    /**
     * pt is passed on as the source extra where a route takes one.
     */
    fun handleRedirect(context: Context, pt: String, action: String, target: RedirectConfig?) {
        when (action) {
            "native" -> target?.nativeContent?.let {
                // Only the pages chat and anchor open a screen, and any other page is ignored.
                val page = it.uiPage
                val targetId = it.userId
                if (page == "chat") {
                    // The user ID goes out as peerId for chat but as anchorId for the anchor page.
                    RouterHelper.navigateWithExtras("/chat/ChatActivity", "peerId", targetId, "source", pt)
                } else if (page == "anchor") {
                    RouterHelper.navigateWithExtras("/home/AnchorDetailActivity", "anchorId", targetId, "source", pt)
                }
            }
            "yx_list" -> {
                // This is the only branch that needs no target, so it runs even when target is
                // null.
                ARouter.getInstance().build("/yx/YxListActivity")
                    .withString("source", pt)
                    .navigation()
            }

            "yx" -> target?.url?.let { url ->
                if (!url.isNullOrEmpty()) {
                    ARouter.getInstance().build("/yx/YxWebViewActivity")
                        .withString("url", url)
                        .navigation()
                }
            }

            "web" -> target?.url?.let { link ->
                if (!link.isNullOrEmpty()) {
                    AgreementPages.open(context, link)
                }
            }
            "browser" -> target?.url?.let { u ->
                if (!u.isNullOrEmpty()) {
                    // The system VIEW action lets another app, such as a browser, open the link
                    // outside the app.
                    val intent = Intent("android.intent.action.VIEW").apply { data = Uri.parse(u) }
                    context.startActivity(intent)
                }
            }
            "dialog" -> target?.popCode?.let { code ->
                if (!code.isNullOrEmpty()) {
                    // The code is handed to the store service, found through ServiceLocator, which
                    // shows the dialog.
                    ServiceLocator.getService(IStoreService::class.java)
                        .showCodeDialog(code, null)
                }
            }
        }
    }
}

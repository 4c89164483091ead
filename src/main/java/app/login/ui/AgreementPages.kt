package app.login.ui

import android.content.Context
import android.content.Intent

/**
 * The user agreement and privacy pages (USER_AGREEMENT and PRIVACY_AGREEMENT, which
 * navigation.PayConfig is to hold once it is in the build): pages of the app's server
 * (system property app.base.url), opened in the in-app web page.
 */
object AgreementPages {

    val USER_AGREEMENT: String
        get() = baseUrl() + "agreement/user.html"

    val PRIVACY_AGREEMENT: String
        get() = baseUrl() + "agreement/privacy.html"

    private fun baseUrl(): String = (System.getProperty("app.base.url") ?: "").trimEnd('/') + "/"

    /** Opens [url] in com.torletor.uibase.WebViewActivity (extra "url"). */
    fun open(context: Context, url: String) {
        val intent = Intent().setClassName(context, "com.torletor.uibase.WebViewActivity").putExtra("url", url)
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}

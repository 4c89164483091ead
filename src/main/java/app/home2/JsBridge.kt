/*
 * Exposes methods that JavaScript in the WebView hosted by webViewActivity can call. The getters
 * return the stored token, pay config, app version, device build fields, stored attribution
 * identifiers and shared analytics state. The navigation and charge methods post runnables to the
 * UI thread. WebView calls these methods off the main thread, so the getters only read values, and
 * any UI work goes through runOnUiThread.
 */
package app.home2

import android.app.Activity
import android.provider.Settings
import android.webkit.JavascriptInterface
import com.torletor.yx.YxWebViewActivity
import app.sort.AnalyticsState
import navigation.NavigationTask as NavigateRunnable
import app.core.PayConfig
import actions.ChargeRunnable
import app.provider.ActivityProvider
import java.lang.ref.WeakReference

class JsBridge(
    val webViewActivity: YxWebViewActivity,
    activity: Activity,
) {

    init {
        WeakReference(activity)
    }

    @JavascriptInterface
    fun getToken(): String {
        return ActivityProvider.userPreferences(webViewActivity).token
    }

    @JavascriptInterface
    fun getAppId(): Int {
        return PayConfig.appId().toInt()
    }

    @JavascriptInterface
    fun getAppKey(): String {
        return PayConfig.appKey()
    }

    @JavascriptInterface
    fun getVersion(): String {
        // Starts empty, so a failed package lookup returns an empty string instead of throwing
        // into the JavaScript caller.
        var version = ""
        try {

            val pm = webViewActivity.packageManager
            val packageInfo = pm.getPackageInfo(webViewActivity.packageName, 0)
            // The versionName can be null, and the elvis maps that case to an empty string.
            version = packageInfo.versionName ?: ""

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return version
    }

    @JavascriptInterface
    fun getOS(): String {
        return "Android"
    }

    @JavascriptInterface
    fun getOvers(): String {
        return android.os.Build.VERSION.RELEASE;
    }

    @JavascriptInterface
    fun getMake(): String {
        return android.os.Build.BRAND
    }

    @JavascriptInterface
    fun getModel(): String {
        return android.os.Build.MODEL
    }

    @JavascriptInterface
    fun getAdId(): String {
        // Reads the value stored under the adId key, with an empty-string fallback when it is
        // absent.
        return ActivityProvider.userPreferences(webViewActivity).getString("adId", "")
    }

    @JavascriptInterface
    fun getUtmSource(): String {
        return ActivityProvider.userPreferences(webViewActivity).getString("referrer", "")
    }

    @JavascriptInterface
    fun getAdJustId(): String {
        return ActivityProvider.userPreferences(webViewActivity).getString("adJustId", "")
    }

    @JavascriptInterface
    fun getAndroidId(): String {
        // Settings.Secure.getString can return null, so the elvis guarantees a non-null String for
        // JavaScript.
        return Settings.Secure.getString(
            webViewActivity.contentResolver, Settings.Secure.ANDROID_ID
        ) ?: ""
    }

    @JavascriptInterface
    fun getAfId(): String {
        return ""
    }

    @JavascriptInterface
    fun getPayEventSource(): String {
        // Reads shared AnalyticsState, so the page sees whatever value other code set last.
        return AnalyticsState.payEventSource
    }

    @JavascriptInterface
    fun getPageLocation(): String {
        return AnalyticsState.pageLocation
    }

    @JavascriptInterface
    fun navigationChat(userId: Long) {
        // Posts to the UI thread because bridge calls arrive off it. The chat method passes 3 and
        // the detail method passes 2 to the same runnable.
        webViewActivity.runOnUiThread(NavigateRunnable(userId, 3))
    }

    @JavascriptInterface
    fun navigationUserDetail(userId: Long) {
        webViewActivity.runOnUiThread(NavigateRunnable(userId, 2))
    }

    @JavascriptInterface
    fun showChargePage() {
        // Also posts to the UI thread, with a fixed argument of 8.
        webViewActivity.runOnUiThread(ChargeRunnable(8))
    }

}

/*
 * Shows the loaded page's title in the host's title bar once a page finishes loading. Mode 0
 * treats the host as a WebViewActivity and any other mode as a YxWebViewActivity.
 */
package navigation

import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.torletor.basic.BaseActivity
import com.torletor.uibase.WebViewActivity
import com.torletor.yx.YxWebViewActivity

class TitleWebViewClient(
        val host: BaseActivity<*>,
        val mode: Int,
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        when (mode) {
            0 -> {
                super.onPageFinished(view, url)
                // An empty title leaves the current title bar text unchanged.
                if (!TextUtils.isEmpty(view.title)) {
                    (host as WebViewActivity)
                            .titleBarBinding
                            .run { (titleText as TextView).text = view.title }
                }
            }
            else -> {
                super.onPageFinished(view, url)
                // The host must be a YxWebViewActivity here, or the cast throws a
                // ClassCastException.
                if (!TextUtils.isEmpty(view.title)) {
                    (host as YxWebViewActivity)
                            .titleBarBinding
                            .run { (titleText as TextView).text = view.title }
                }
            }
        }
    }
}

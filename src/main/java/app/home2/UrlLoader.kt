package app.home2

import app.events.PaySuccessEvent
import com.torletor.yx.YxWebViewActivity
import kotlin.coroutines.Continuation

/** While a Yx web page is open, a finished payment reloads the page at [url], so it shows the new balance. */
class UrlLoader(
    completion: Continuation<*>?,
    private val activity: YxWebViewActivity,
    private val url: String?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        if (event is PaySuccessEvent && url != null) {
            activity.viewBinding.webView.loadUrl(url)
        }
    }
}

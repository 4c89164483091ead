package payment

import android.webkit.JavascriptInterface
import app.tasks.SwitchTask
import com.torletor.pay.WebviewPayActivity
import java.lang.ref.WeakReference

/**
 * The web pay page's bridge to the app (the page's "android" object). The page calls [close] when
 * the payment is done or given up; the page's activity then finishes on the main thread
 * (SwitchTask kind 25), which checks the order with the server. The activity is held weakly, so a
 * page already gone is left alone.
 */
class PaymentPresenter(activity: WebviewPayActivity) {

    @JvmField
    val activityRef = WeakReference(activity)

    @JavascriptInterface
    fun close() {
        activityRef.get()?.runOnUiThread(SwitchTask(this, 25))
    }
}

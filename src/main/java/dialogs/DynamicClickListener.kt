/*
 * Turns a tap on the dynamic popup into either a plain dismissal or a redirect plus an analytics
 * event. The listener type chooses the path. Type 0 only dismisses. Any other value builds a
 * RedirectConfig from the dialog's notify config, passes it to PayConfig.handleRedirect with the
 * source "pop", logs "activity_dialog_click" and then dismisses.
 */
package dialogs

import android.view.View
import com.torletor.logic.http.response.list.NativeContent
import com.torletor.logic.http.response.list.RedirectConfig
import navigation.PayConfig
import tracking.AnalyticsTracker

class DynamicClickListener(private val dynamicDialog: DynamicDialog, private val listenerType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(listenerType){
            DEFAULT_INDEX -> {
                dynamicDialog.dismissSafely()
            }

            else -> {
                // These checks guard the requireContext() and notify!! calls below. When either
                // fails, no redirect or event happens, but the dialog is still dismissed.
                if (dynamicDialog.context != null && dynamicDialog.notify != null) {
                    val redirectConfig = RedirectConfig(
                        dynamicDialog.notify?.config?.url,
                        dynamicDialog.notify?.config?.popCode,
                        dynamicDialog.notify?.config?.nativeContent?.let {
                            NativeContent(
                                it.uiPage,
                                it.userId
                            )
                        }
                    )
                    PayConfig.handleRedirect(dynamicDialog.requireContext(), "pop", dynamicDialog.notify!!.type, redirectConfig)
                    val params = hashMapOf<String, Any?>()
                    // Calling toString() on a null value stores the text "null", so all three keys
                    // are put in the map on every click.
                    params["type"] = dynamicDialog.notify?.type.toString()
                    params["url"] = dynamicDialog.notify?.config?.url.toString()
                    params["popCode"] = dynamicDialog.notify?.config?.popCode.toString()
                    AnalyticsTracker.trackWithMap("activity_dialog_click", params)
                }
                dynamicDialog.dismissSafely()
            }
        }
    }

    private companion object {
        private const val DEFAULT_INDEX = 0
    }
}

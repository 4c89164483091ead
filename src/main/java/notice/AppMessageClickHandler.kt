/*
 * Handles clicks on the notice banner: type 0 reads the notice from the positive button's tag, and
 * any other type reads it from the clicked view's tag. Either way the notice reaches the banner's
 * NoticeClickHandler only if it is an AppMessage and no call is in progress.
 */
package notice

import android.view.View
import com.torletor.main.notify.AppMessageNotifyView
import com.torletor.uibase.PositiveButton

class AppMessageClickHandler(
    private val appMessageNotifyView: AppMessageNotifyView,
    private val type: Int
) : (View) -> Unit {

    override fun invoke(v: View) {
        when (type) {
            0 -> {
                val message = (appMessageNotifyView.getBinding().positiveButton as PositiveButton).tag
                if (message is AppMessage && !appMessageNotifyView.getCallState().isCalling) {
                    (appMessageNotifyView.getClickHandler() as NoticeClickHandler?)?.handleNotice(
                        message
                    )
                }
            }
            else -> {
                // Here the clicked view itself carries the notice.
                val message = v.tag
                if (message is AppMessage && !appMessageNotifyView.getCallState().isCalling) {
                    (appMessageNotifyView.getClickHandler() as NoticeClickHandler?)?.handleNotice(
                        message
                    )
                }
            }
        }
    }

}

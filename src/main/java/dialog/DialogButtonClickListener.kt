/*
 * Dispatches a click on one of MoreDialog's buttons by its action code. Code 0 runs the cancel
 * action, 1 reports, 2 only closes, and any other code deletes; each path then dismisses the
 * dialog.
 */
package dialog

import android.view.View

class DialogButtonClickListener(private val owner: MoreDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                owner.onCancelAction()
                owner.dismissSafely()
            }
            1 -> {
                owner.onReportAction()
                owner.dismissSafely()
            }
            2 -> {
                owner.dismissSafely()
            }
            else -> {
                owner.onDeleteAction()
                owner.dismissSafely()
            }
        }
    }
}

/*
 * Handles alert button clicks: kind 0 calls onNegativeClick, if set, and then dismisses; any other
 * kind only dismisses.
 */
package dialog

import android.view.View

class AlertButtonListener(private val dialog: AlertDialog, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                dialog.onNegativeClick?.invoke()
                dialog.dismissSafely()
            }
            else -> dialog.dismissSafely()
        }
    }
}

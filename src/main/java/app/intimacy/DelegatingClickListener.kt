/*
 * Click listener bound to an IntimacyDialog. kind picks the branch: 0 or any other value, each
 * calling dismissSafely.
 */
package app.intimacy

import android.view.View

// Both click targets close the dialog.
class DelegatingClickListener(private val owner: IntimacyDialog,
    private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                owner.dismissSafely()
            }
            else -> {
                owner.dismissSafely()
            }
        }
    }
}

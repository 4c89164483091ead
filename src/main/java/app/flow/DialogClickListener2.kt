/*
 * Routes taps in a Store20101Dialog: action 0 pays for the old product, 1 for the new one, and any
 * other action logs a close code and dismisses.
 */
package app.flow

import android.view.View
import app.ads3.CloseLogger

class DialogClickListener2(
    private val owner: Store20101Dialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Does nothing while oldProduct is still null, for example when no product data
                // has been stored yet.
                owner.oldProduct?.let { owner.continuePay(it) }
            }

            1 -> {
                owner.newProduct?.let { owner.continuePay(it) }
            }

            else -> {
                CloseLogger.log("close_code", "20101")
                owner.dismissSafely()
            }
        }
    }
}

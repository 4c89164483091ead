/*
 * Routes clicks from the gift dialog's controls by an action code fixed at construction: 0 sends
 * the selected gift, 1 and 2 step the quantity down or up, and any other code opens the coin
 * store. Each branch reads or changes the dialog's shared selectedGift and quantity fields.
 */
package app.gift

import android.view.View
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.list.GiftItem
import app.scheduler.ToastHelper
import app.sort.AnalyticsState
import app.navigation.NavigationRouter

class GiftClickListener(val dialog: GiftDialog, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Send gift
                if (dialog.selectedGift == null) {
                    ToastHelper.show(R.string.str_please_select_gift, v!!.context)
                    return
                }
                // The send callback gets the current quantity and gift before the dialog is
                // dismissed.
                dialog.onSend(GiftItem(dialog.quantity, dialog.selectedGift!!))
                dialog.dismissSafely()
            }
            2 -> {
                dialog.quantity += 1
                dialog.binding.numTv.text = dialog.quantity.toString()
            }
            1 -> {
                // The quantity floor is 1: at 1, pressing reduce leaves both the field and the
                // label unchanged.
                if (dialog.quantity > 1) {
                    dialog.quantity -= 1
                    dialog.binding.numTv.text = dialog.quantity.toString()
                }
            }
            else -> {
                // Navigate to the coin store
                NavigationRouter.navigate("/store/CoinStoreActivity", null, 14)
                // The analytics source is set after the navigation call, and the dialog closes
                // last.
                AnalyticsState.source = "coin_store"
                dialog.dismissSafely()
            }
        }
    }
}

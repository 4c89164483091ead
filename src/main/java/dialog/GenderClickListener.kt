/*
 * Handles a click on one of three gender choices: kind 0 checks male, kind 1 female, and any other
 * kind checks everyone and reports Gender.UNKNOWN. Each branch then passes the gender to
 * onSelected, if set, and calls showDelayed.
 */
package dialog

import android.view.View
import app.login.model.Gender

class GenderClickListener(private val dialog: GenderDialog, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                dialog.checkMale()
                dialog.onSelected?.invoke(Gender.MALE)
                dialog.showDelayed()
            }
            1 -> {
                dialog.checkFemale()
                dialog.onSelected?.invoke(Gender.FEMALE)
                dialog.showDelayed()
            }
            else -> {
                dialog.checkEveryone()
                dialog.onSelected?.invoke(Gender.UNKNOWN)
                dialog.showDelayed()
            }
        }
    }
}

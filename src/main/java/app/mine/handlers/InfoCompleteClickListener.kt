/*
 * Handles the info screen's buttons by kind: kind 0 closes the screen, and any other kind saves
 * the item selected in the adapter that matches the current info type.
 */
package app.mine.handlers

import android.view.View
import com.torletor.mine.InfoCompleteActivity
import app.profile.action.SaveInfoRequest
import app.blacklist.InfoCompletePresenter

class InfoCompleteClickListener(private val activity: InfoCompleteActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                activity.finish()
            }
            else -> {
                // Info types 1 to 3 pick their adapter, and any other type or a null selected item
                // returns without sending a save request.
                val selected = when (activity.infoType) {
                    1 -> activity.typeOneAdapter.getSelectedItem()
                    2 -> activity.typeTwoAdapter.getSelectedItem()
                    3 -> activity.typeThreeAdapter.getSelectedItem()
                    else -> null
                } ?: return
                (activity.viewModel as InfoCompletePresenter).send(SaveInfoRequest(activity.infoType, selected.id))
            }
        }
    }
}

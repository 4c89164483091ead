/*
 * Handles the name editor's buttons by kind: kind 0 just closes the screen without setting a
 * result, and any other kind sends the typed nickname to the presenter as an update request.
 */
package app.mine.handlers

import android.view.View
import com.parax.chat.maker.lite.R
import com.torletor.mine.EditNameActivity
import app.scheduler.ToastHelper
import minebinding.EditNameBinding
import app.profile.action.UpdateName as EditNameRequest
import app.blacklist.EditPresenter

class EditNameClickListener(private val activity: EditNameActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                activity.finish()
            }
            else -> {
                val value = (activity.viewBinding as EditNameBinding).etNick.text.toString()
                // Only empty text is stopped with a toast, while whitespace-only names are still
                // sent.
                if (value.isEmpty()) {
                    ToastHelper.show(activity, activity.getString(R.string.str_please_enter_your_name))
                    return
                }
                (activity.viewModel as EditPresenter).send(EditNameRequest(value))
            }
        }
    }
}

/*
 * Handles the introduction editor's buttons by kind: kind 0 closes the screen with RESULT_OK, and
 * any other kind sends the typed introduction to the presenter as an update request.
 */
package app.mine.handlers

import android.app.Activity
import android.view.View
import com.parax.chat.maker.lite.R
import com.torletor.mine.EditIntroductionActivity
import app.scheduler.ToastHelper
import minebinding.EditIntroBinding
import app.profile.action.UpdateIntroduction as EditIntroRequest
import app.blacklist.EditPresenter

class EditIntroClickListener(private val activity: EditIntroductionActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Set before finish so the caller receives RESULT_OK.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            else -> {
                val value = (activity.viewBinding as EditIntroBinding).etIntro.text.toString()
                // Only empty text is stopped here, while whitespace-only text is still sent.
                if (value.isEmpty()) {
                    ToastHelper.show(activity, activity.getString(R.string.str_please_enter_your_intro))
                    return
                }
                (activity.viewModel as EditPresenter).send(EditIntroRequest(value))
            }
        }
    }
}

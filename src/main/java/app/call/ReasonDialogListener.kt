package app.call

import android.app.Activity

/** Shows why a call could not go on (CallViewBinding.showReasonDialog). */
interface ReasonDialogListener {
    fun show(activity: Activity, reason: String)
}

package app.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity
import navigation.ActivityTracker

/**
 * The pop-up shown while a voice note is recorded: a sound wave and "slide up to cancel", or a
 * cancel mark and "release to cancel" while the finger is outside the record button.
 */
class RecordDialog : AppCompatDialogFragment() {

    /** Built on first use, so the record button can set its texts before the dialog shows. */
    val dialogBinding: RecordDialogBinding by lazy {
        RecordDialogBinding.inflate(LayoutInflater.from(ActivityTracker.application))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (dialogBinding.root.parent as? ViewGroup)?.removeView(dialogBinding.root)
        return dialogBinding.root
    }

    /** Shows the dialog over [activity] unless it is already up. */
    fun showOn(activity: FragmentActivity) {
        if (!isAdded) {
            show(activity.supportFragmentManager, "RecordDialog")
        }
    }

    /** Closes the dialog if it is up; a recording that never started has nothing to close. */
    override fun dismiss() {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }
}

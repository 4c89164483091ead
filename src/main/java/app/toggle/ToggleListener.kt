/*
 * Check-change listener whose kind code picks its behaviour. Kind 0 forwards the event to a
 * listener held by a Chip. Any other kind enables or dims a ToggleDialog's content to match the
 * checked state.
 */
package app.toggle

import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import app.dialog.ToggleDialog

/**
 * Target must be a Chip for kind 0 and a ToggleDialog for every other kind, or the cast fails at
 * runtime.
 */
class ToggleListener(
    val target: Any,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    companion object {
        private const val IDX_CHIP_CHECK = 0
    }

    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        when (kind) {
            // Chip button → forward to inner listener
            IDX_CHIP_CHECK -> {
                (target as Chip).w
                    ?.onCheckedChanged(buttonView, isChecked)
            }

            // Enable or dim the dialog's content to follow the checked state
            else -> {
                // Every kind other than 0 reaches this cast.
                val dlg = target as ToggleDialog

                if (isChecked) {
                    dlg.binding.content.isEnabled = true
                    dlg.binding.content.alpha = 1f
                } else {
                    dlg.binding.content.isEnabled = false
                    // At 0.3 alpha the content appears faded while it is disabled, and checking
                    // again restores full opacity.
                    dlg.binding.content.alpha = 0.3f
                }
            }
        }
    }
}

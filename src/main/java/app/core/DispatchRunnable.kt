/*
 * Bundles a target object, a boolean and an integer selector into one Runnable. run() casts the
 * target to the type its branch needs and applies the boolean, mostly as an on/off switch:
 * enabling controls, muting, showing the keyboard or activating a camera control. The secondary
 * constructor accepts the flag first and builds the same instance, so callers may pass either
 * order. Kinds above 6 and negative kinds use the else branch.
 */
package app.core

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.CameraControl.OperationCanceledException
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.call.CallViewBinding
import concurrent.Completer
import config.Defaults
import control.ControlState
import databinding.TipDialogBinding
import match.MatchCallController
import session.FlagRunnable
import session.SessionState

/** Runs one of several deferred actions on [target], selected by [kind]. */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val flag: Boolean, @JvmField val kind: Int) : Runnable {

    constructor(flag: Boolean, target: Any?, kind: Int) : this(target, flag, kind)

    override fun run() {
        when (kind) {
            0 -> {
                target as BlockUserAction
                target.enabled = flag
                // refresh(false) runs only when enabling while mode is 2; disabling never triggers
                // it.
                if (flag && target.mode == 2) {
                    target.refresh(false)
                }
            }
            1 -> {
                target as ControlState
                // A call with the flag already in place does nothing, so the deferred work or
                // cancellation below happens at most once per change.
                if (target.active != flag) {
                    target.active = flag
                    if (flag) {
                        // On activation, work marked pending while inactive is queued once on the
                        // owner's executor, and the mark is cleared.
                        if (target.pending) {
                            val owner = target.owner as NotifyResultCoroutine
                            owner.executor.execute(OwnerTask(owner, 1))
                            target.pending = false
                        }
                    } else {
                        (target.completer as Completer<*>?)?.let {
                            it.setException(OperationCanceledException("The camera control has became inactive."))
                            target.completer = null
                        }
                    }
                }
            }
            2 -> {
                val state = (target as SessionController).state as SessionState
                Defaults.value
                val settings = state.settings
                // Message 23 is sent only when the muted setting actually changes, and it carries
                // a FlagRunnable built with selector 1.
                if (settings.muted != flag) {
                    settings.muted = flag
                    val event = FlagRunnable(flag, 1)
                    settings.handler.send(23, event)
                }
            }
            3 -> {
                // Kinds 3 and 4 pass the flag to static helpers with no other logic.
                com.applovin.exoplayer2.b.g_2.a_2.c(target as com.applovin.exoplayer2.b.g_2.a_2, flag)
            }
            4 -> {
                com.applovin.impl.sdk.a.h_2.p(target as com.applovin.impl.sdk.a.h_2, flag)
            }
            5 -> {
                val view = target as View
                if (flag) {
                    // When the flag is true and the view has an insets controller, the IME is
                    // shown through it and run returns. Otherwise, including every false flag,
                    // showSoftInput with SHOW_IMPLICIT is called, and the !! throws if no
                    // InputMethodManager is returned.
                    val windowInsetsController = ViewCompat.getWindowInsetsController(view)
                    if (windowInsetsController != null) {
                        windowInsetsController.impl.showIme()
                        return
                    }
                }
                (ContextCompat.getSystemService(view.context, InputMethodManager::class.java))!!.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
            6 -> {
                target as CallViewBinding
                val binding = target.binding
                // Both buttons always change together: enabled means fully opaque, and disabled
                // means dimmed to 0.3 alpha.
                if (flag) {
                    binding.primary.isEnabled = true
                    binding.secondary.isEnabled = true
                    binding.primary.alpha = 1.0f
                    binding.secondary.alpha = 1.0f
                    return
                }
                binding.primary.isEnabled = false
                binding.secondary.isEnabled = false
                binding.primary.alpha = 0.3f
                binding.secondary.alpha = 0.3f
            }
            else -> {
                target as MatchCallController
                // Applies the same enable-and-dim pattern as kind 6 to the tip dialog icon. The
                // cast throws if tipBinding is not a TipDialogBinding.
                if (flag) {
                    (target.tipBinding as TipDialogBinding).icon.isEnabled = true
                    (target.tipBinding as TipDialogBinding).icon.alpha = 1.0f
                    return
                }
                (target.tipBinding as TipDialogBinding).icon.isEnabled = false
                (target.tipBinding as TipDialogBinding).icon.alpha = 0.3f
            }
        }
    }

}

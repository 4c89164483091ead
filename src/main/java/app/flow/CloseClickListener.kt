/*
 * Handles taps in an UnlockDialog: action 0 logs a close code and dismisses, while any other
 * action sends an UnLockImage event and then dismisses.
 */
package app.flow

import android.view.View
import app.ads3.CloseLogger
import app.events.UnLockImage
import app.scheduler.EventEmitter

class CloseClickListener(private val owner: UnlockDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                CloseLogger.log("close_code", "9002")
                owner.dismissSafely()
            }
            else -> {
                // The event carries the dialog's messageId, videoId and type as they are at the
                // moment of the tap.
                EventEmitter.emit(
                    UnLockImage(
                        messageId = owner.messageId,
                        videoId = owner.videoId,
                        type = owner.type
                    )
                )
                owner.dismissSafely()
            }
        }
    }
}

package app.call

import androidx.lifecycle.lifecycleScope
import app.events.StoreDialogCloseEvent
import app.call2.CallStateEvent
import com.torletor.call.CallActivity
import kotlinx.coroutines.launch

/**
 * Handles a store dialog close event for [activity]: ends a waiting match call and, for code
 * 20301 during a call in a group, launches the call count update.
 */
class MatchDialogCheck(
    private val activity: CallActivity,
) {
    suspend fun check(result: StoreDialogCloseEvent) {
        val a = activity
        if (a.isMatchCall) {
            // A match call still in state 1 is ended when the store dialog closes.
            if (callState == 1) {
                processIntent(CallStateEvent(true, "Match Store Dialog Close"))
            }
        }
        // This check is independent of the one above, so a match call can also start the count
        // update.
        if (result.code == "20301" && !a.group.isNullOrEmpty()) {
            if (isInCall()) {
                val p: CallingState? = a.callingState
                if (p != null) {
                    val id = p.callActivity.screenManager.id()
                    // The update runs in the call activity's lifecycle scope, so check does not
                    // wait for it.
                    p.callActivity.lifecycleScope.launch {
                        CallCountContinuation(
                            id,
                            p
                        ).run()
                    }
                }
            }
        }
    }
}

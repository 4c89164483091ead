/*
 * Waits one second, resets call state through processIntent, then starts the call on the given
 * channel through CallActivity.handleCallState.
 */
package app.call

import app.call2.CallResetAction
import app.call.event.StartCall
import com.torletor.call.CallActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedSignalSend(private val activity: CallActivity, private val channel: String, private val duration: Long?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)

        processIntent(CallResetAction.INSTANCE)

        // duration must be non-null or !! throws, and toInt keeps only the low 32 bits of the
        // Long.
        CallActivity.handleCallState(activity, StartCall(channel, duration!!.toInt()))
    }
}

/*
 * A suspending job that passes call events from eventFlow to a CallEventCollector bound to the
 * activity with the argument 1.
 */
package app.call

import app.call.list.CallEventCollector
import com.torletor.call.CallActivity
import kotlinx.coroutines.CoroutineScope

class CallLaunchJob(private val activity: CallActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 持续收集通话事件，不会正常返回
        eventFlow.collect(CallEventCollector(activity, 1))
    }
}

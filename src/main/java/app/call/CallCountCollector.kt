/*
 * Routes each value collected from a flow to one of three behaviours, picked by `kind`, with
 * `items` and `payload` cast to a different type in each mode. `emit` handles mode 1 itself: it
 * runs the payload action and then forwards the value downstream. Every other mode converts the
 * value to an Int and passes it to `handleCount`. In mode 0, `handleCount` turns a matching
 * invitation count into a success or failure UI event. In any other mode, it flips a shared
 * boolean latch and emits `SharingCommand.START` once.
 */
package app.call

import android.util.Log
import app.call.event.OperateInvitedFailure
import app.call.event.OperateInvitedSuccess
import com.torletor.logic.http.response.call.InvitedCall
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/**
 * Flow collector whose behaviour is chosen by [kind]: 0 reacts to the invitation count of a call,
 * 1 runs an action on each value before passing it on, any other kind starts sharing once the
 * subscription count becomes positive.
 */
class CallCountCollector(
    private val kind: Int,
    private val items: Any,
    private val payload: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (kind == 1) {
            // The casts are unchecked, so a payload that is not a suspend function fails when it
            // is invoked. An `items` that is not a `FlowCollector` fails when the value is
            // forwarded.
            val action = payload as suspend (Any?) -> Any?
            action(value)
            (items as FlowCollector<Any?>).emit(value)
        } else {
            // A value that is not a Number throws here, and `toInt` truncates fractional values,
            // for example 2.7 becomes 2.
            handleCount((value as Number).toInt())
        }
    }

    private suspend fun handleCount(count: Int) {
        if (kind == 0) {
            Log.d("TAG", "handleCountFlow: " + "1111")
            val invitedList = items as List<Long>
            // Nothing happens until the count equals the number of invited ids exactly. With three
            // invitees, counts 1 and 2 are ignored and 3 triggers the outcome.
            if (count == invitedList.size) {
                // Whether `pendingCalls` is non-empty at that moment decides between the success
                // event and the failure event.
                val calls = pendingCalls
                if (calls.isNotEmpty()) {
                    Log.i(
                        "TelephoneService",
                        "localInvitationMap:" + calls.size
                    )
                    Log.d("TAG", "handleCountFlow: " + "222")
                    val data = payload as InvitedCall
                    sendUiEvent(
                        OperateInvitedSuccess(
                            invitedList.get(0),
                            data.channel,
                            data.token,
                        )
                    )
                } else {
                    // The failure event takes its code and message from `currentInfo`, read once
                    // into this pair.
                    val fail: Pair<String, String> =
                        currentInfo
                    Log.d("TAG", "handleCountFlow: " + "333," + fail.first + "," + fail.second)
                    sendUiEvent(
                        OperateInvitedFailure(
                            fail.first,
                            fail.second,
                        )
                    )
                }
            }
        } else {
            if (count > 0) {
                // The shared `BooleanRef` acts as a one-shot latch, so a count going 1, 2, 3 emits
                // START only once. A later drop to 0 never resets the latch.
                val started = items as kotlin.jvm.internal.Ref.BooleanRef
                if (!started.element) {
                    started.element = true
                    (payload as FlowCollector<Any?>).emit(SharingCommand.START)
                }
            }
        }
    }
}

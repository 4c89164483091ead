/*
 * Adapts a collector so each value passed to emit is checked against the event class chosen by
 * eventType, then either forwarded to downstream or discarded; nothing else is kept between calls.
 */
package app.home

import com.torletor.uibase.event.GetRewardEvent
import app.events.RemoteNotifyEvent
import app.events.PaySuccessEvent
import kotlinx.coroutines.flow.FlowCollector

internal class EventTypeFilter(
    private val downstream: FlowCollector<Any?>,
    private val eventType: Int
) : FlowCollector<Any?> {
    /**
     * Odd selectors from 1 to 15 test with is and silently drop values that do not match, while
     * even selectors and any value outside 0..15 cast with as, so a null or wrong-typed value
     * throws instead of being dropped.
     */
    override suspend fun emit(value: Any?) {
        // Each variant either drops values of other types or casts every value to the expected event type.
        when (eventType) {
            0 -> downstream.emit(value as GetRewardEvent)
            1 -> if (value is RemoteNotifyEvent) downstream.emit(value)
            2 -> downstream.emit(value as RemoteNotifyEvent)
            3 -> if (value is GetRewardEvent) downstream.emit(value)
            4 -> downstream.emit(value as GetRewardEvent)
            5 -> if (value is RemoteNotifyEvent) downstream.emit(value)
            6 -> downstream.emit(value as RemoteNotifyEvent)
            7 -> if (value is RemoteNotifyEvent) downstream.emit(value)
            8 -> downstream.emit(value as RemoteNotifyEvent)
            9 -> if (value is RemoteNotifyEvent) downstream.emit(value)
            10 -> downstream.emit(value as RemoteNotifyEvent)
            11 -> if (value is RemoteNotifyEvent) downstream.emit(value)
            12 -> downstream.emit(value as RemoteNotifyEvent)
            // For example, with eventType 13 a RemoteNotifyEvent is dropped, but with 14 the same
            // value fails the PaySuccessEvent cast.
            13 -> if (value is PaySuccessEvent) downstream.emit(value)
            14 -> downstream.emit(value as PaySuccessEvent)
            15 -> if (value is RemoteNotifyEvent) downstream.emit(value)
            else -> downstream.emit(value as RemoteNotifyEvent)
        }
    }
}

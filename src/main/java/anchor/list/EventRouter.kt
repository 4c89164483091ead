/*
 * Passes values from a flow on to a wrapped collector by a fixed integer label. Each label pairs
 * one event type with one of two behaviours: a type test that skips other values, or a cast that
 * forwards every value and throws on any other type. The only state is the delegate and the label,
 * so each value gets the same rule.
 */
package anchor.list

import com.torletor.uibase.event.AdJustBehaviorEvent
import com.torletor.uibase.event.ChangeMainTabEvent
import com.torletor.uibase.event.CloudNotifyEvent
import com.torletor.uibase.event.GetRewardEvent
import app.events.LikeBehaviorEvent
import app.events.LikedNotifyEvent
import app.events.MatchNotifyEvent
import app.events.PaySuccessEvent as PayResultEvent
import com.torletor.uibase.event.RefreshFeedVideoEvent
import app.events.RemoteNotifyEvent
import app.events.StoreDialogCloseEvent
import kotlinx.coroutines.flow.FlowCollector

// label picks the step: either drop values not of an event type, or cast the value to it, then pass it on
class EventRouter(val delegate: FlowCollector<Any?>, val label: Int) : FlowCollector<Any?> {
    /**
     * Suspends until the delegate has handled the value, which is passed on as the same reference.
     */
    override suspend fun emit(value: Any?) {
        // Labels 0 to 28 have their own branches; any other label, negatives included, only passes
        // GetRewardEvent values.
        when (label) {
            // Cast branches throw for null or any other type, and the exception leaves emit to
            // whatever is collecting the flow.
            0 -> delegate.emit(value as GetRewardEvent)
            // Type-test branches drop null and non-matching values without error: label 1 given a
            // GetRewardEvent forwards nothing.
            1 -> if (value is StoreDialogCloseEvent) delegate.emit(value)
            2 -> delegate.emit(value as StoreDialogCloseEvent)
            3 -> if (value is LikeBehaviorEvent) delegate.emit(value)
            4 -> delegate.emit(value as LikeBehaviorEvent)
            5 -> if (value is RefreshFeedVideoEvent) delegate.emit(value)
            6 -> delegate.emit(value as RefreshFeedVideoEvent)
            7 -> if (value is LikedNotifyEvent) delegate.emit(value)
            8 -> delegate.emit(value as LikedNotifyEvent)
            9 -> if (value is RemoteNotifyEvent) delegate.emit(value)
            10 -> delegate.emit(value as RemoteNotifyEvent)
            11 -> if (value is MatchNotifyEvent) delegate.emit(value)
            12 -> delegate.emit(value as MatchNotifyEvent)
            // Label 13 filters exactly as 11 does, and 16 casts as 12 does.
            13 -> if (value is MatchNotifyEvent) delegate.emit(value)
            14 -> if (value is ChangeMainTabEvent) delegate.emit(value)
            15 -> delegate.emit(value as ChangeMainTabEvent)
            16 -> delegate.emit(value as MatchNotifyEvent)
            17 -> if (value is LikedNotifyEvent) delegate.emit(value)
            18 -> delegate.emit(value as LikedNotifyEvent)
            19 -> if (value is RemoteNotifyEvent) delegate.emit(value)
            20 -> delegate.emit(value as RemoteNotifyEvent)
            // RemoteNotifyEvent is filtered by labels 9, 19 and 21 and cast by 10, 20 and 26.
            21 -> if (value is RemoteNotifyEvent) delegate.emit(value)
            22 -> if (value is AdJustBehaviorEvent) delegate.emit(value)
            23 -> delegate.emit(value as AdJustBehaviorEvent)
            24 -> if (value is CloudNotifyEvent) delegate.emit(value)
            25 -> delegate.emit(value as CloudNotifyEvent)
            26 -> delegate.emit(value as RemoteNotifyEvent)
            // PayResultEvent is an import alias, so these branches test and cast
            // app.events.PaySuccessEvent.
            27 -> if (value is PayResultEvent) delegate.emit(value)
            28 -> delegate.emit(value as PayResultEvent)
            else -> if (value is GetRewardEvent) delegate.emit(value)
        }
    }
}

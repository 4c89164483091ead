/*
 * Global event bus: emit hands each object to an EmitEvent coroutine, and flow and events expose
 * the shared flow read-only.
 */
package app.scheduler;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public abstract class EventEmitter {
    /**
     * There is no replay, so late collectors miss past events; up to 50 events are buffered before
     * emitters suspend.
     */
    public static final MutableSharedFlow channel = SharedFlowKt.MutableSharedFlow(0, 50, BufferOverflow.SUSPEND);

    public static final SharedFlow flow = FlowKt.asSharedFlow(EventEmitter.channel);

    /** The same events, under the name the screens collect them by. */
    public static final SharedFlow events = flow;

    /**
     * Returns at once because the work runs later on GlobalScope, so the caller never suspends.
     */
    public static void emit(Object event) {
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitEvent(event, null));
    }
}

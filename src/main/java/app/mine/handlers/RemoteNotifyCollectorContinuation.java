/*
 * Keeps the suspended state of a call to the filter's emit. Resuming it records the value, flags
 * the state and re-enters emit with this same continuation.
 */
package app.mine.handlers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.home.EventTypeFilter;

public final class RemoteNotifyCollectorContinuation extends ContinuationImpl {

    public final EventTypeFilter flow;
    public int state;
    public Object result;

    public RemoteNotifyCollectorContinuation(final EventTypeFilter eventTypeFilter, Continuation continuation) {
        super(continuation);
        flow = eventTypeFilter;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // The sign bit set here marks state as resumed before emit runs again.
        this.state |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}

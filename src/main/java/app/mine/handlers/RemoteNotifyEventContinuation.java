/*
 * Keeps the suspended state of a call to the filter's emit. When it is resumed it saves the value,
 * sets a flag in state and calls emit again, passing itself.
 */
package app.mine.handlers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.home.EventTypeFilter;

public final class RemoteNotifyEventContinuation extends ContinuationImpl {

    public final EventTypeFilter flow;
    public int state;
    public Object result;

    public RemoteNotifyEventContinuation(final EventTypeFilter eventTypeFilter, Continuation continuation) {
        super(continuation);
        flow = eventTypeFilter;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // The sign bit lets the re-entered emit tell a resumption from a first call.
        this.state |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}

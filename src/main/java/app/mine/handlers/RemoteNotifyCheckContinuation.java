/*
 * Keeps the suspended state of a call to the filter's emit. On resumption it saves the result,
 * flags the state and hands itself back to emit so the call can continue.
 */
package app.mine.handlers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.home.EventTypeFilter;

public final class RemoteNotifyCheckContinuation extends ContinuationImpl {

    public final EventTypeFilter flow;
    public int state;
    public Object result;

    public RemoteNotifyCheckContinuation(final EventTypeFilter eventTypeFilter, Continuation continuation) {
        super(continuation);
        flow = eventTypeFilter;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // The sign bit marks state as a resumption for the re-entered emit.
        this.state |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}

/*
 * Keeps the suspended state of a call to the filter's emit. When resumed, it stores the incoming
 * result, marks the state field and calls emit again with itself as the continuation.
 */
package app.mine.handlers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.home.EventTypeFilter;

public final class GetRewardCheckContinuation extends ContinuationImpl {

    public final EventTypeFilter flow;
    public int state;
    public Object result;

    public GetRewardCheckContinuation(final EventTypeFilter eventTypeFilter, Continuation continuation) {
        super(continuation);
        flow = eventTypeFilter;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Setting the sign bit on state tells the re-entered emit that this is a resumption.
        this.state |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}

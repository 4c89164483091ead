/*
 * Keeps the paused state of an EventTypeFilter emit call; invokeSuspend records the result, sets
 * the top bit of label and calls emit again with a null value and this frame.
 */
package app.flow;

import app.home.EventTypeFilter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SharedEmitContinuation extends ContinuationImpl {

    public final EventTypeFilter collector;
    public Object result;
    public int label;

    public SharedEmitContinuation(EventTypeFilter collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return collector.emit(null, this);
    }

}

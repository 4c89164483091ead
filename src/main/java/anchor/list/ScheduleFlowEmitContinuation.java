/*
 * Continuation backing a suspended SwitchingCollector.emit. invokeSuspend records the resume
 * value, sets label's top bit and re-enters emit.
 */
package anchor.list;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.datastore.flow.SwitchingCollector;

public final class ScheduleFlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingCollector collector;

    public ScheduleFlowEmitContinuation(SwitchingCollector switchingCollector, Continuation continuation) {
        super(continuation);
        this.collector = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // null is passed for the value, so the resume value reaches emit only through this
        // object's result.
        return this.collector.emit(null, this);
    }
}

package app.home;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Holds the resume state for a suspended FlowCollector.emit call; each resume re-enters emit with
 * this object and a null value.
 */
public final class StateEmitContinuationA extends ContinuationImpl {

    public Object result;
    public int label;

    public final FlowCollector emitter;

    public StateEmitContinuationA(FlowCollector emitter, Continuation completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object resultObj) {
        this.result = resultObj;
        // Marks the call as resumed so emit() continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}

/*
 * Holds a collector plus a label and result, and on resume re-enters that collector's emit with
 * null and itself.
 */
package app.home;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitInitialContinuation extends ContinuationImpl {
    public final FlowCollector emitter;
    public int label;
    public Object result;

    public EmitInitialContinuation(FlowCollector emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label 5 becomes -2147483643 here; the low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}

/*
 * Keeps the resume result and a label for the wrapped collector, then on resume calls emit with
 * null and this continuation.
 */
package app.home;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitCollectContinuation extends ContinuationImpl {
    public final FlowCollector emitter;
    public int label;
    public Object result;

    public EmitCollectContinuation(FlowCollector emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes: label 0 turns into Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}

/*
 * Holds the resume state of PayManager.fetchOrder so the suspended call can continue where it
 * stopped.
 */
package app.pay;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final PayManager manager;
    public Object result;
    public int label;

    public LoadContinuation(PayManager payManager, Continuation continuation) {
        super(continuation);
        this.manager = payManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By Kotlin's continuation convention, the set sign bit marks a resumption, so fetchOrder
        // works from this object's fields rather than the null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.manager.fetchOrder(null, null, null, this);
    }
}

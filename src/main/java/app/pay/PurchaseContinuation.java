/*
 * Resume state for PayManager.launchPay, keeping the result, label, a saved manager and the
 * activity across a suspension.
 */
package app.pay;

import android.app.Activity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseContinuation extends ContinuationImpl {
    public final PayManager manager;
    public Object result;
    public int label;
    public PayManager savedManager;
    public Activity activity;

    public PurchaseContinuation(PayManager payManager, Continuation continuation) {
        super(continuation);
        this.manager = payManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags that launchPay is being resumed with this object rather than
        // called anew.
        this.label |= Integer.MIN_VALUE;
        return this.manager.launchPay(null, null, null, this);
    }
}

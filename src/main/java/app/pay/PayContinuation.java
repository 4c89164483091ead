/*
 * Resume state for PayManager.buildPayInfo. Besides the result and label, it keeps the manager,
 * activity, payment and product that must survive a suspension.
 */
package app.pay;

import android.app.Activity;

import com.torletor.logic.http.response.pay.Payment;
import com.torletor.logic.http.response.product.Product;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PayContinuation extends ContinuationImpl {
    public final PayManager manager;
    public Object result;
    public int label;
    public PayManager savedManager;
    public Activity activity;
    public Payment payment;
    public Product product;

    public PayContinuation(PayManager payManager, Continuation continuation) {
        super(continuation);
        this.manager = payManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption before buildPayInfo is re-entered with null arguments
        // and this object carrying the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.manager.buildPayInfo(null, null, null, this);
    }
}

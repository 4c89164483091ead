/*
 * Suspend lambda that receives one event value; when it is a PaySuccessEvent, it emits a
 * VipPurchaseEvent built from its VipStoreDialog and then calls the dialog's onPaySuccess,
 * otherwise it does nothing and returns Unit.
 */
package app.flow;

import app.call.util.CoroutineUtils;
import app.events.PaySuccessEvent;
import app.event.VipPurchaseEvent;
import app.scheduler.EventEmitter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReportErrorLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VipStoreDialog owner;
    public Object result;

    public ReportErrorLambda(VipStoreDialog owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Each run gets a fresh copy tied to the same dialog, with the incoming event stored in
        // result for invokeSuspend to check.
        ReportErrorLambda ret = new ReportErrorLambda(owner, completion);
        ret.result = value;
        return ret;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ReportErrorLambda lambda = (ReportErrorLambda) create(p1, (Continuation) p2);
        Unit ret = Unit.INSTANCE;
        lambda.invokeSuspend(ret);
        return ret;
    }

    @Override
    public Object invokeSuspend(Object value) {
        CoroutineSingletons ret = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(value);
        if (result instanceof PaySuccessEvent) {
            // The purchase event is emitted before onPaySuccess, using the dialog's messageId,
            // videoId and productType as they stand at that moment.
            EventEmitter.emit(new VipPurchaseEvent(owner.messageId, owner.videoId, owner.productType));
            owner.onPaySuccess();
        }
        return Unit.INSTANCE;
    }

}

/*
 * Suspend lambda that receives one event value and calls onPaySuccess on its StatusOwner only when
 * that value is a PaySuccessEvent; any other value is ignored and Unit is returned.
 */
package app.flow;

import app.call.util.CoroutineUtils;
import app.events.PaySuccessEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class OnStatusLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StatusOwner owner;
    public Object result;

    public OnStatusLambda(StatusOwner owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Each run gets a fresh copy tied to the same owner, with the incoming event stored in
        // result for invokeSuspend to check.
        OnStatusLambda ret = new OnStatusLambda(owner, completion);
        ret.result = value;
        return ret;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The copy's body runs straight away with Unit as resume value; its return is discarded
        // and Unit is returned.
        OnStatusLambda lambda = (OnStatusLambda) create(p1, (Continuation) p2);
        Unit ret = Unit.INSTANCE;
        lambda.invokeSuspend(ret);
        return ret;
    }

    @Override
    public Object invokeSuspend(Object value) {
        CoroutineSingletons ret = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(value);
        if (result instanceof PaySuccessEvent) {
            owner.onPaySuccess();
        }
        return Unit.INSTANCE;
    }

}

/*
 * Suspend lambda whose body passes the resume value to CoroutineUtils.throwOnFailure, then calls
 * PayManager.loader.load() and returns Unit.
 */
package app.pay;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.call.util.CoroutineUtils;

public final class ShowPaymentLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public ShowPaymentLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowPaymentLambda(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowPaymentLambda showPaymentLambda = new ShowPaymentLambda((Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showPaymentLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        PayManager.loader.load();
        return Unit.INSTANCE;
    }
}

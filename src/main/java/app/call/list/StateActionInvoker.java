/*
 * Coroutine body that hands one stored UiState to one stored callback when it runs. invoke first
 * builds a fresh copy bound to the given continuation through create, then runs invokeSuspend on
 * that copy straight away. invokeSuspend never suspends, so the callback runs inside that same
 * call, and the result is Unit.
 */
package app.call.list;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.call.util.CoroutineUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateActionInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<Object, ?> callback;
    public final UiState state;

    public StateActionInvoker(Function1<Object, ?> callback, UiState state, Continuation continuation2) {
        // Arity 2 matches the Function2 shape of this lambda: a scope plus the continuation.
        super(2, continuation2);
        this.callback = callback;
        this.state = state;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation2) {
        return new StateActionInvoker(this.callback, this.state, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException; create does not use the scope.
        return ((StateActionInvoker) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes to CoroutineUtils.throwOnFailure first; the callback runs only if
        // that call returns normally.
        CoroutineUtils.throwOnFailure(obj);
        this.callback.invoke(this.state);
        return Unit.INSTANCE;
    }
}

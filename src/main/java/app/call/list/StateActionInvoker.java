package app.call.list;

import kotlin.Unit;

import hm.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.call.util.CoroutineUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import sj.Callback;
import sj.Comparison;

/**
 * Suspend lambda with arity two that delivers one fixed UI state to one callback when run inside a
 * coroutine scope.
 */
public final class StateActionInvoker extends SuspendLambda implements Comparison {
    public final Callback callback;
    public final UiState state;

    /**
     * The arity of 2 passed to super matches invoke taking a scope and a continuation.
     */
    public StateActionInvoker(Callback callback, UiState state, Continuation continuation2) {
        super(2, continuation2);
        this.callback = callback;
        this.state = state;
    }

    /**
     * Builds a fresh instance per run so the captured callback and state are reused without shared
     * mutable state.
     */
    @Override
    public Continuation create(Object obj, Continuation continuation2) {
        return new StateActionInvoker(this.callback, this.state, continuation2);
    }

    @Override // sj.Comparison
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast without a check, so anything other than a scope and a
        // continuation throws ClassCastException.
        return ((StateActionInvoker) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result first, so the callback never sees a failed resumption.
        CoroutineUtils.throwOnFailure(obj);
        this.callback.invoke(this.state);
        return Unit.INSTANCE;
    }
}

/*
 * Suspend lambda that reacts to remote notify events by asking the host fragment's view model to
 * refresh the profile, but only when the event is a payment success or a payment failure. invoke
 * makes a fresh instance with create, runs its body with Unit and returns Unit. The body finishes
 * without suspending.
 */
package app.mine.handlers;

import app.profile.action.RefreshProfileAction;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.events.PayFailEvent;
import app.events.PaySuccessEvent;
import app.events.RemoteNotifyEvent;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.call.util.CoroutineUtils;
import app.blacklist.MineViewModel;

public final class ResultStateHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object value;

    public final MineFragment host;

    public ResultStateHandler(Continuation continuation, MineFragment mineFragment) {
        super(2, continuation);
        host = mineFragment;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResultStateHandler handler = new ResultStateHandler(continuation, host);
        handler.value = obj;
        return handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own instance holding the event.
        ResultStateHandler handler = (ResultStateHandler) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure carried by the resume value.
        CoroutineUtils.throwOnFailure(obj);
        // A value that is not a RemoteNotifyEvent fails this cast. A null value passes the cast
        // but matches neither check below, so nothing is dispatched.
        RemoteNotifyEvent remoteNotifyEvent = (RemoteNotifyEvent) value;
        if (remoteNotifyEvent instanceof PaySuccessEvent) {
            ((MineViewModel) host.getViewModel()).dispatch(RefreshProfileAction.INSTANCE);
        }
        if (remoteNotifyEvent instanceof PayFailEvent) {
            ((MineViewModel) host.getViewModel()).dispatch(RefreshProfileAction.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

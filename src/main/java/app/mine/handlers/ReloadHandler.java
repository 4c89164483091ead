/*
 * Suspend lambda that, for each value it receives, asks the host fragment's view model to refresh
 * the profile. invoke builds a fresh copy through create, runs that copy's body once with Unit and
 * returns Unit. The body never suspends.
 */
package app.mine.handlers;

import app.profile.action.RefreshProfileAction;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import com.torletor.uibase.event.GetRewardEvent;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.call.util.CoroutineUtils;
import app.blacklist.MineViewModel;

public final class ReloadHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object value;

    public final MineFragment host;

    public ReloadHandler(Continuation continuation, MineFragment mineFragment) {
        super(2, continuation);
        host = mineFragment;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets its own instance carrying its own value, so concurrent values never share
        // this object's field.
        ReloadHandler handler = new ReloadHandler(continuation, host);
        handler.value = obj;
        return handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReloadHandler handler = (ReloadHandler) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value carries a failure, before anything is dispatched.
        CoroutineUtils.throwOnFailure(obj);
        // The value must be a GetRewardEvent or null; any other type fails this cast before the
        // refresh.
        GetRewardEvent remoteNotifyEvent = (GetRewardEvent) value;
        ((MineViewModel) host.getViewModel()).dispatch(RefreshProfileAction.INSTANCE);
        return Unit.INSTANCE;
    }
}

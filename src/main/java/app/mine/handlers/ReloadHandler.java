package app.mine.handlers;

import action.ProfileAction;
import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation2;
import app.events.GetRewardEvent;
import functions.Comparison;
import intrinsics.CoroutineSingletons;
import app.call.util.CoroutineUtils;
import app.blacklist.MineViewModel;

/**
 * Every GetRewardEvent sends ProfileAction to the view model. The event is cast but its contents
 * are not read.
 */
public final class ReloadHandler extends SuspendLambda implements Comparison {

    public Object value;

    public final MineFragment host;

    public ReloadHandler(Continuation2 continuation, MineFragment mineFragment) {
        super(2, continuation);
        host = mineFragment;
    }


    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        ReloadHandler handler = new ReloadHandler(continuation, host);
        handler.value = obj;
        return handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReloadHandler handler = (ReloadHandler) create(obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // Anything other than a GetRewardEvent or null reaching this handler fails here with
        // ClassCastException.
        GetRewardEvent remoteNotifyEvent = (GetRewardEvent) value;
        ((MineViewModel) host.getViewModel()).handle(ProfileAction.INSTANCE);
        return Unit.INSTANCE;
    }
}

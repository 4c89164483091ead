/*
 * Collects MatchNotifyEvent values as a suspend lambda bound to a UserStatusFragment. create puts
 * each event in a new instance and invoke runs it at once. invokeSuspend reads the match-unread
 * flag stored for the uid from userPreferences and hands it to updateToggle.
 */
package anchor.list;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import app.call.util.CoroutineUtils;
import app.events.MatchNotifyEvent;
import app.provider.ActivityProvider;

/**
 * Refreshes the matches tab's dot (muteView) for the current user on each MatchNotifyEvent; the
 * event's contents are not read.
 */
public final class MuteStatusUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final UserStatusFragment fragment;

    public MuteStatusUpdater(Continuation continuation, UserStatusFragment userStatusFragment) {
        super(2, continuation);
        this.fragment = userStatusFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MuteStatusUpdater muteStatusUpdater = new MuteStatusUpdater(continuation, this.fragment);
        // result is only cast back to MatchNotifyEvent in invokeSuspend; the toggle does not
        // depend on the event's fields.
        muteStatusUpdater.result = obj;
        return muteStatusUpdater;
    }

    @Override
    public final Object invoke(Object matchNotifyEvent, Object continuation) {
        return ((MuteStatusUpdater) create(matchNotifyEvent, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        MatchNotifyEvent event = (MatchNotifyEvent) this.result;
        UserStatusFragment userStatusFragment = this.fragment;
        Context context = userStatusFragment.getContext();
        // Without a context, such as after the fragment is detached, the event is dropped and the
        // dot keeps its last state.
        if (context != null) {
            long userId = ActivityProvider.userPreferences(context).getUid();
            // isMatchUnread is looked up with the uid, so the dot reflects that user's stored
            // state. The last updateToggle argument is null.
            userStatusFragment.updateToggle(userStatusFragment.muteView, ActivityProvider.statusPreferences(context).isMatchUnread(userId), null);
        }
        return Unit.INSTANCE;
    }
}

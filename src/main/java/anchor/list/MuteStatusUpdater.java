package anchor.list;

import android.content.Context;
import app.call.util.CoroutineUtils;
import app.call.util.ChatViewModels;
import app.events.MatchNotifyEvent;
import app.provider.ActivityProvider;

/**
 * Refreshes the mute toggle for the current user on each MatchNotifyEvent; the event's contents
 * are not read.
 */
public final class MuteStatusUpdater extends mj.h_2 implements sj.c_2 {
    public Object result;
    public final UserStatusFragment fragment;

    public MuteStatusUpdater(kj.d_2 continuation, UserStatusFragment userStatusFragment) {
        super(2, continuation);
        this.fragment = userStatusFragment;
    }

    @Override
    public final kj.d_2 create(Object obj, kj.d_2 continuation) {
        MuteStatusUpdater muteStatusUpdater = new MuteStatusUpdater(continuation, this.fragment);
        muteStatusUpdater.result = obj;
        return muteStatusUpdater;
    }

    @Override
    public final Object invoke(Object matchNotifyEvent, Object continuation) {
        return ((MuteStatusUpdater) create(matchNotifyEvent, (kj.d_2) continuation)).invokeSuspend(gj.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lj.a_2 coroutineSingletons = lj.a_2.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        MatchNotifyEvent event = (MatchNotifyEvent) this.result;
        UserStatusFragment userStatusFragment = this.fragment;
        Context context = userStatusFragment.getContext();
        // A fragment without a context is skipped, so events that arrive after detach change
        // nothing.
        if (context != null) {
            long userId = ChatViewModels.from(context).getUserId();
            // The state is read fresh from the provider on every event instead of being taken from
            // the event.
            userStatusFragment.updateToggle(userStatusFragment.muteView, ActivityProvider.getInstance(context).isMuted(userId), null);
        }
        return gj.w_2.a;
    }
}

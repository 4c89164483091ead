package anchor.list;

import android.content.Context;
import app.call.util.CoroutineUtils;
import app.call.util.ChatViewModels;
import app.events.LikedNotifyEvent;
import app.provider.ActivityProvider;

/**
 * Refreshes the block toggle for the current user on each LikedNotifyEvent; the event's contents
 * are not read.
 */
public final class BlockStatusUpdater extends mj.h_2 implements sj.c_2 {
    public Object result;
    public final UserStatusFragment fragment;

    public BlockStatusUpdater(kj.d_2 continuation, UserStatusFragment userStatusFragment) {
        super(2, continuation);
        this.fragment = userStatusFragment;
    }

    @Override
    public final kj.d_2 create(Object obj, kj.d_2 continuation) {
        BlockStatusUpdater blockStatusUpdater = new BlockStatusUpdater(continuation, this.fragment);
        blockStatusUpdater.result = obj;
        return blockStatusUpdater;
    }

    @Override
    public final Object invoke(Object likedNotifyEvent, Object continuation) {
        return ((BlockStatusUpdater) create(likedNotifyEvent, (kj.d_2) continuation)).invokeSuspend(gj.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lj.a_2 coroutineSingletons = lj.a_2.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        LikedNotifyEvent event = (LikedNotifyEvent) this.result;
        UserStatusFragment userStatusFragment = this.fragment;
        Context context = userStatusFragment.getContext();
        // A fragment without a context is skipped, so events that arrive after detach change
        // nothing.
        if (context != null) {
            long userId = ChatViewModels.from(context).getUserId();
            // The state is read fresh from the provider on every event instead of being taken from
            // the event.
            userStatusFragment.updateToggle(userStatusFragment.blockView, ActivityProvider.getInstance(context).isBlocked(userId), null);
        }
        return gj.w_2.a;
    }
}

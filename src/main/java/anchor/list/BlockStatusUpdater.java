/*
 * Runs as a suspend lambda over LikedNotifyEvent values, bound to one UserStatusFragment. create
 * binds each event to a new instance and invoke runs it immediately. invokeSuspend reads the
 * like-unread flag stored for the uid from userPreferences and passes it to updateToggle.
 */
package anchor.list;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import app.call.util.CoroutineUtils;
import app.events.LikedNotifyEvent;
import app.provider.ActivityProvider;

/**
 * Refreshes the likes tab's dot (blockView) for the current user on each LikedNotifyEvent; the
 * event's contents are not read.
 */
public final class BlockStatusUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final UserStatusFragment fragment;

    public BlockStatusUpdater(Continuation continuation, UserStatusFragment userStatusFragment) {
        super(2, continuation);
        this.fragment = userStatusFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BlockStatusUpdater blockStatusUpdater = new BlockStatusUpdater(continuation, this.fragment);
        // The event is kept in result only so it can be cast back in invokeSuspend, and it has no
        // effect on the toggle.
        blockStatusUpdater.result = obj;
        return blockStatusUpdater;
    }

    @Override
    public final Object invoke(Object likedNotifyEvent, Object continuation) {
        return ((BlockStatusUpdater) create(likedNotifyEvent, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        LikedNotifyEvent event = (LikedNotifyEvent) this.result;
        UserStatusFragment userStatusFragment = this.fragment;
        Context context = userStatusFragment.getContext();
        // A fragment without a context gets no update. The event is then dropped, and this code
        // does not retry it later.
        if (context != null) {
            long userId = ActivityProvider.userPreferences(context).getUid();
            // The unread flag is looked up per uid, so each uid has its own like-unread state.
            // null is passed as the last argument of updateToggle.
            userStatusFragment.updateToggle(userStatusFragment.blockView, ActivityProvider.statusPreferences(context).isLikeUnread(userId), null);
        }
        return Unit.INSTANCE;
    }
}

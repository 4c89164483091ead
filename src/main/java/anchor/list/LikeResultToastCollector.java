/*
 * Applies like and unlike events to the feed video pages and confirms them with a toast while the
 * fragment is RESUMED. Each event first updates the matching anchor's like state in the fragment's
 * AnchorMediaAdapter. It then shows the liked or unliked string through ToastHelper, using the
 * application from ActivityTracker. create binds each event to a fresh instance and invoke runs it
 * immediately; other LikeBehaviorEvent types do nothing.
 */
package anchor.list;

import androidx.lifecycle.Lifecycle;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.call.util.CoroutineUtils;
import app.events.LikeBehaviorEvent;
import app.events.LikeEvent;
import app.events.UnlikeEvent;
import app.scheduler.ToastHelper;
import com.parax.chat.maker.lite.R;
import navigation.ActivityTracker;
import profile.adapter.AnchorMediaAdapter;

import java.lang.reflect.Field;

public final class LikeResultToastCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final FeedVideoFragment fragment;

    public LikeResultToastCollector(Continuation continuation, FeedVideoFragment feedVideoFragment) {
        super(2, continuation);
        this.fragment = feedVideoFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LikeResultToastCollector likeResultToastCollector = new LikeResultToastCollector(continuation, this.fragment);
        likeResultToastCollector.result = obj;
        return likeResultToastCollector;
    }

    @Override
    public final Object invoke(Object likeBehaviorEvent, Object continuation) {
        return ((LikeResultToastCollector) create(likeBehaviorEvent, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        LikeBehaviorEvent likeBehaviorEvent = (LikeBehaviorEvent) this.result;
        if (likeBehaviorEvent instanceof LikeEvent) {
            // The adapter update happens regardless of lifecycle, so the like state is current
            // even when no toast is shown.
            AnchorMediaAdapter anchorMediaAdapter = this.fragment.mediaAdapter;
            if (anchorMediaAdapter != null) {
                anchorMediaAdapter.updateLikeState(((LikeEvent) likeBehaviorEvent).anchorId, true);
            }
            // The toast is limited to the RESUMED state. Events that arrive while the fragment is
            // paused or stopped update the pages without a toast.
            if (this.fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                Field toastField = ToastHelper.toastField;
                ActivityTracker tracker = ActivityTracker.INSTANCE;
                // The application from ActivityTracker is passed to show as the context, rather
                // than the fragment's own context.
                ToastHelper.show(R.string.str_liked, tracker.getApplication());
            }
        } else if (likeBehaviorEvent instanceof UnlikeEvent) {
            AnchorMediaAdapter anchorMediaAdapter2 = this.fragment.mediaAdapter;
            if (anchorMediaAdapter2 != null) {
                anchorMediaAdapter2.updateLikeState(((UnlikeEvent) likeBehaviorEvent).anchorId, false);
            }
            // This applies the same lifecycle rule as the liked branch, with the unliked string.
            if (this.fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                Field toastField2 = ToastHelper.toastField;
                ActivityTracker tracker2 = ActivityTracker.INSTANCE;
                ToastHelper.show(R.string.str_unliked, tracker2.getApplication());
            }
        }
        return Unit.INSTANCE;
    }
}

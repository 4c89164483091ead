/*
 * Mirrors like and unlike events in the anchor list. For a LikeEvent, the FeedAdapter held by the
 * AnchorListFragment marks that anchor liked; for an UnlikeEvent, it marks it not liked. Any other
 * LikeBehaviorEvent is ignored. create gives each event its own instance, and invoke runs it
 * straight away.
 */
package anchor.list;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.call.util.CoroutineUtils;
import app.events.LikeBehaviorEvent;
import app.events.LikeEvent;
import app.events.UnlikeEvent;
import profile.adapter.FeedAdapter;

public final class LikeEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    /**
     * Holds the AnchorListFragment. anchorAdapter is read from it on every event rather than
     * cached, so an adapter created after this collector is still used.
     */
    public final AnchorListFragment viewModel;

    public LikeEventCollector(Continuation continuation, AnchorListFragment anchorListFragment) {
        super(2, continuation);
        this.viewModel = anchorListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LikeEventCollector likeEventCollector = new LikeEventCollector(continuation, this.viewModel);
        likeEventCollector.result = obj;
        return likeEventCollector;
    }

    @Override
    public final Object invoke(Object likeBehaviorEvent, Object continuation) {
        return ((LikeEventCollector) create(likeBehaviorEvent, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FeedAdapter feedAdapter;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        LikeBehaviorEvent likeBehaviorEvent = (LikeBehaviorEvent) this.result;
        if (likeBehaviorEvent instanceof LikeEvent) {
            FeedAdapter feedAdapter2 = this.viewModel.anchorAdapter;
            if (feedAdapter2 != null) {
                feedAdapter2.updateLike(((LikeEvent) likeBehaviorEvent).anchorId, true);
            }
        } else if ((likeBehaviorEvent instanceof UnlikeEvent) && (feedAdapter = this.viewModel.anchorAdapter) != null) {
            feedAdapter.updateLike(((UnlikeEvent) likeBehaviorEvent).anchorId, false);
        }
        return Unit.INSTANCE;
    }
}

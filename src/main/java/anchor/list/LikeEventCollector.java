package anchor.list;

import app.call.util.CoroutineUtils;
import app.events.LikeBehaviorEvent;
import app.events.LikeEvent;
import app.events.UnlikeEvent;
import profile.adapter.FeedAdapter;

/**
 * Applies like and unlike events to the list adapter. Any other LikeBehaviorEvent subtype is
 * ignored.
 */
public final class LikeEventCollector extends mj.h_2 implements sj.c_2 {
    public Object result;
    public final AnchorListFragment viewModel;

    public LikeEventCollector(kj.d_2 continuation, AnchorListFragment anchorListFragment) {
        super(2, continuation);
        this.viewModel = anchorListFragment;
    }

    @Override
    public final kj.d_2 create(Object obj, kj.d_2 continuation) {
        // Each event gets its own instance, so the event is kept in that copy's result field and
        // is not shared.
        LikeEventCollector likeEventCollector = new LikeEventCollector(continuation, this.viewModel);
        likeEventCollector.result = obj;
        return likeEventCollector;
    }

    @Override
    public final Object invoke(Object likeBehaviorEvent, Object continuation) {
        return ((LikeEventCollector) create(likeBehaviorEvent, (kj.d_2) continuation)).invokeSuspend(gj.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FeedAdapter feedAdapter;
        lj.a_2 coroutineSingletons = lj.a_2.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        LikeBehaviorEvent likeBehaviorEvent = (LikeBehaviorEvent) this.result;
        if (likeBehaviorEvent instanceof LikeEvent) {
            FeedAdapter feedAdapter2 = this.viewModel.anchorAdapter;
            // Until the adapter exists, the event is dropped rather than queued.
            if (feedAdapter2 != null) {
                feedAdapter2.updateLike(((LikeEvent) likeBehaviorEvent).anchorId, true);
            }
        } else if ((likeBehaviorEvent instanceof UnlikeEvent) && (feedAdapter = this.viewModel.anchorAdapter) != null) {
            feedAdapter.updateLike(((UnlikeEvent) likeBehaviorEvent).anchorId, false);
        }
        return gj.w_2.a;
    }
}

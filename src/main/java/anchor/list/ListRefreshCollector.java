package anchor.list;

import app.call.util.CoroutineUtils;
import app.events.RefreshFeedListEvent;
import app.binding2.FeedBinding;

/**
 * Reacts to every RefreshFeedListEvent in the same way; the event's contents are never read.
 */
public final class ListRefreshCollector extends mj.h_2 implements sj.c_2 {
    public Object result;
    /**
     * Despite its name, this holds the fragment, and the fragment's binding supplies the refresh
     * layout.
     */
    public final AnchorListFragment viewModel;

    public ListRefreshCollector(kj.d_2 continuation, AnchorListFragment anchorListFragment) {
        super(2, continuation);
        this.viewModel = anchorListFragment;
    }

    @Override
    public final kj.d_2 create(Object obj, kj.d_2 continuation) {
        ListRefreshCollector listRefreshCollector = new ListRefreshCollector(continuation, this.viewModel);
        listRefreshCollector.result = obj;
        return listRefreshCollector;
    }

    @Override
    public final Object invoke(Object refreshFeedListEvent, Object continuation) {
        return ((ListRefreshCollector) create(refreshFeedListEvent, (kj.d_2) continuation)).invokeSuspend(gj.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lj.a_2 coroutineSingletons = lj.a_2.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        RefreshFeedListEvent refreshFeedListEvent = (RefreshFeedListEvent) this.result;
        ((FeedBinding) this.viewModel.getBinding()).refreshLayout.n();
        return gj.w_2.a;
    }
}

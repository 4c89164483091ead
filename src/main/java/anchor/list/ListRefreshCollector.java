/*
 * Turns every RefreshFeedListEvent into a pull-to-refresh on the anchor list. create stores the
 * event, invoke runs it at once, and invokeSuspend calls autoRefresh on the refreshLayout of the
 * fragment's FeedBinding. The event's contents are not read, so every event refreshes the same
 * way.
 */
package anchor.list;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.call.util.CoroutineUtils;
import com.torletor.uibase.event.RefreshFeedListEvent;
import app.binding2.FeedBinding;

public final class ListRefreshCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    /**
     * Holds the AnchorListFragment, whose binding is fetched again on each event.
     */
    public final AnchorListFragment viewModel;

    public ListRefreshCollector(Continuation continuation, AnchorListFragment anchorListFragment) {
        super(2, continuation);
        this.viewModel = anchorListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ListRefreshCollector listRefreshCollector = new ListRefreshCollector(continuation, this.viewModel);
        listRefreshCollector.result = obj;
        return listRefreshCollector;
    }

    @Override
    public final Object invoke(Object refreshFeedListEvent, Object continuation) {
        return ((ListRefreshCollector) create(refreshFeedListEvent, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        RefreshFeedListEvent refreshFeedListEvent = (RefreshFeedListEvent) this.result;
        ((FeedBinding) this.viewModel.getBinding()).refreshLayout.autoRefresh();
        return Unit.INSTANCE;
    }
}

package anchor.list;

import app.call.util.CoroutineUtils;
import app.events.PaySuccessEvent;
import app.events.RemoteNotifyEvent;
import app.event.RefreshRequest;
import app.feed.FeedViewModel;

/**
 * Asks the feed to refresh after a successful payment. Other remote events have no effect.
 */
public final class ReloadRequestCollector extends mj.h_2 implements sj.c_2 {
    public Object result;
    /**
     * Holds the fragment, not a view model; the view model is fetched from the fragment on each
     * event.
     */
    public final FeedMatchFragment viewModel;

    public ReloadRequestCollector(kj.d_2 continuation, FeedMatchFragment feedMatchFragment) {
        super(2, continuation);
        this.viewModel = feedMatchFragment;
    }

    @Override
    public final kj.d_2 create(Object obj, kj.d_2 continuation) {
        ReloadRequestCollector reloadRequestCollector = new ReloadRequestCollector(continuation, this.viewModel);
        reloadRequestCollector.result = obj;
        return reloadRequestCollector;
    }

    @Override
    public final Object invoke(Object remoteNotifyEvent, Object continuation) {
        return ((ReloadRequestCollector) create(remoteNotifyEvent, (kj.d_2) continuation)).invokeSuspend(gj.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lj.a_2 coroutineSingletons = lj.a_2.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        if (((RemoteNotifyEvent) this.result) instanceof PaySuccessEvent) {
            ((FeedViewModel) this.viewModel.getViewModel()).dispatch(RefreshRequest.INSTANCE);
        }
        return gj.w_2.a;
    }
}

/*
 * Refreshes the match feed after a successful payment. Of the RemoteNotifyEvent values handed to
 * this suspend lambda, only a PaySuccessEvent has an effect: the FeedMatchFragment's FeedViewModel
 * receives the RefreshRequest singleton. create stores each event in a new instance, and invoke
 * runs it immediately.
 */
package anchor.list;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.call.util.CoroutineUtils;
import app.events.PaySuccessEvent;
import app.events.RemoteNotifyEvent;
import app.event.RefreshRequest;
import app.feed.FeedViewModel;

public final class ReloadRequestCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    /**
     * Holds the FeedMatchFragment; its view model is looked up on each event rather than cached.
     */
    public final FeedMatchFragment viewModel;

    public ReloadRequestCollector(Continuation continuation, FeedMatchFragment feedMatchFragment) {
        super(2, continuation);
        this.viewModel = feedMatchFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReloadRequestCollector reloadRequestCollector = new ReloadRequestCollector(continuation, this.viewModel);
        reloadRequestCollector.result = obj;
        return reloadRequestCollector;
    }

    @Override
    public final Object invoke(Object remoteNotifyEvent, Object continuation) {
        return ((ReloadRequestCollector) create(remoteNotifyEvent, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // Every other RemoteNotifyEvent subtype returns Unit without touching the view model.
        if (((RemoteNotifyEvent) this.result) instanceof PaySuccessEvent) {
            ((FeedViewModel) this.viewModel.getViewModel()).handleAction(RefreshRequest.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Handles each RemoteNotifyEvent for an AnchorDetailActivity as a suspend lambda. create stores
 * the event in a fresh instance, and invoke runs that instance at once. invokeSuspend acts only
 * when the event is a PaySuccessEvent: it sets isPageLeaveSkipped on the activity and dispatches
 * LoadAnchorDetail with the activity's anchor id to its AnchorDetailViewModel.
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
import app.feed.AnchorDetailViewModel;
import action.LoadAnchorDetail;
import com.torletor.home.AnchorDetailActivity;

public final class ActivityEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnchorDetailActivity activity;
    public Object result;

    public ActivityEventCollector(Continuation continuation, AnchorDetailActivity anchorDetailActivity) {
        super(2, continuation);
        this.activity = anchorDetailActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ActivityEventCollector activityEventCollector = new ActivityEventCollector(continuation, this.activity);
        // Each emitted event gets its own instance, and result carries the event into
        // invokeSuspend, where it is cast back to RemoteNotifyEvent.
        activityEventCollector.result = obj;
        return activityEventCollector;
    }

    @Override
    public final Object invoke(Object remoteNotifyEvent, Object continuation) {
        return ((ActivityEventCollector) create(remoteNotifyEvent, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // CoroutineUtils.throwOnFailure runs before the event is read, so an exception from it
        // ends the call before the activity is touched.
        CoroutineUtils.throwOnFailure(obj);
        RemoteNotifyEvent remoteNotifyEvent = (RemoteNotifyEvent) this.result;
        if (remoteNotifyEvent instanceof PaySuccessEvent) {
            AnchorDetailActivity anchorDetailActivity = this.activity;
            // The flag is set before the dispatch call. Other event types leave both the flag and
            // the detail unchanged.
            anchorDetailActivity.isPageLeaveSkipped = true;
            ((AnchorDetailViewModel) anchorDetailActivity.getViewModel()).dispatch(new LoadAnchorDetail(anchorDetailActivity.getAnchorId()));
        }
        return Unit.INSTANCE;
    }
}

package anchor.list;

import app.call.util.CoroutineUtils;
import app.events.PaySuccessEvent;
import app.events.RemoteNotifyEvent;
import app.feed.AnchorDetailViewModel;
import app.event.AnchorIdRequest;
import com.torletor.home.AnchorDetailActivity;

/**
 * On a successful payment, reloads the anchor this activity shows. Other remote events are
 * ignored.
 */
public final class ActivityEventCollector extends mj.h_2 implements sj.c_2 {
    public final AnchorDetailActivity activity;
    public Object result;

    public ActivityEventCollector(kj.d_2 continuation, AnchorDetailActivity anchorDetailActivity) {
        super(2, continuation);
        this.activity = anchorDetailActivity;
    }

    @Override
    public final kj.d_2 create(Object obj, kj.d_2 continuation) {
        ActivityEventCollector activityEventCollector = new ActivityEventCollector(continuation, this.activity);
        activityEventCollector.result = obj;
        return activityEventCollector;
    }

    @Override
    public final Object invoke(Object remoteNotifyEvent, Object continuation) {
        return ((ActivityEventCollector) create(remoteNotifyEvent, (kj.d_2) continuation)).invokeSuspend(gj.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lj.a_2 coroutineSingletons = lj.a_2.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        RemoteNotifyEvent remoteNotifyEvent = (RemoteNotifyEvent) this.result;
        if (remoteNotifyEvent instanceof PaySuccessEvent) {
            AnchorDetailActivity anchorDetailActivity = this.activity;
            // The flag is set first, so it is already true when the reload request is dispatched.
            anchorDetailActivity.isPageLeaveSkipped = true;
            ((AnchorDetailViewModel) anchorDetailActivity.getViewModel()).dispatch(new AnchorIdRequest(anchorDetailActivity.getAnchorId2()));
        }
        return gj.w_2.a;
    }
}

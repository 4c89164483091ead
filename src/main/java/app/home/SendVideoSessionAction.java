/*
 * When a LikedNotifyEvent arrives, sends an UnReadCountRequest carrying the current uid to the
 * activity's MainViewModel, which starts a ChatMessageAction for it; each invoke works on a new
 * copy bound to the event.
 */
package app.home;

import app.call.util.CoroutineUtils;
import app.result.UnReadCountRequest;
import com.torletor.basic.BaseModelActivity;
import com.torletor.main.AppMainActivity;
import app.events.LikedNotifyEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.provider.ActivityProvider;

public final class SendVideoSessionAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final AppMainActivity activity;

    public SendVideoSessionAction(AppMainActivity appMainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = appMainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SendVideoSessionAction sendVideoSessionAction = new SendVideoSessionAction(this.activity, continuation);
        sendVideoSessionAction.value = obj;
        return sendVideoSessionAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendVideoSessionAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any work.
        CoroutineUtils.throwOnFailure(obj);
        // The event is only type-checked; any other type throws ClassCastException.
        LikedNotifyEvent likedNotifyEvent = (LikedNotifyEvent) this.value;
        // The next statement casts the view model to MainViewModel, throwing if the activity uses
        // another type, and reads the uid fresh for every event.
        BaseModelActivity baseModelActivity = this.activity;
        ((MainViewModel) baseModelActivity.getViewModel()).onEvent(new UnReadCountRequest(ActivityProvider.userPreferences(baseModelActivity).getUid()));
        return Unit.INSTANCE;
    }
}

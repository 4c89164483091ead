/*
 * On a MatchNotifyEvent, asks the activity's MainViewModel for a fresh unread count for the
 * current user, which MainViewModel turns into a new ChatMessageAction; invoke builds a bound copy
 * and runs it in one step.
 */
package app.home;

import app.call.util.CoroutineUtils;
import app.result.UnReadCountRequest;
import com.torletor.basic.BaseModelActivity;
import com.torletor.main.AppMainActivity;
import app.events.MatchNotifyEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.provider.ActivityProvider;

public final class SendChatSessionAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final AppMainActivity activity;

    public SendChatSessionAction(AppMainActivity appMainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = appMainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SendChatSessionAction sendChatSessionAction = new SendChatSessionAction(this.activity, continuation);
        sendChatSessionAction.value = obj;
        return sendChatSessionAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendChatSessionAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value.
        CoroutineUtils.throwOnFailure(obj);
        // Cast only: a non-MatchNotifyEvent value throws ClassCastException, and the event's
        // fields are not used.
        MatchNotifyEvent matchNotifyEvent = (MatchNotifyEvent) this.value;
        // getViewModel must return a MainViewModel or the cast below throws; the uid is read from
        // user preferences at the time of each event.
        BaseModelActivity baseModelActivity = this.activity;
        ((MainViewModel) baseModelActivity.getViewModel()).onEvent(new UnReadCountRequest(ActivityProvider.userPreferences(baseModelActivity).getUid()));
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that reacts to a remote notification event for the main activity. A payment
 * success and a payment failure both send the same SingletonRequestF to the activity's
 * MainViewModel, and every other event type is ignored. create stores the incoming event in
 * payload on a new instance bound to the same activity, and invoke runs that instance.
 */
package app.home;

import app.call.util.CoroutineUtils;
import app.events.PayFailEvent;
import app.events.PaySuccessEvent;
import app.events.RemoteNotifyEvent;
import app.result.SingletonRequestF;
import com.torletor.basic.BaseModelActivity;
import com.torletor.main.AppMainActivity;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ActivityStateHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create. invokeSuspend casts it to RemoteNotifyEvent, so a non-null value of any
     * other type throws ClassCastException.
     */
    public Object payload;
    public final AppMainActivity activity;

    public ActivityStateHandler(AppMainActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object payload, Continuation completion) {
        ActivityStateHandler activityStateHandler = new ActivityStateHandler(this.activity, completion);
        activityStateHandler.payload = payload;
        return activityStateHandler;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ActivityStateHandler) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons;
        coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(object);
        RemoteNotifyEvent it = (RemoteNotifyEvent) this.payload;
        SingletonRequestF request = SingletonRequestF.INSTANCE;
        BaseModelActivity activity = this.activity;

        // The view model must be a MainViewModel or the cast throws. A null event matches neither
        // check and is dropped.
        if (it instanceof PaySuccessEvent) {
            ((MainViewModel) activity.getViewModel()).onEvent(request);
        }

        if (it instanceof PayFailEvent) {
            ((MainViewModel) activity.getViewModel()).onEvent(request);
        }

        return Unit.INSTANCE;
    }
}

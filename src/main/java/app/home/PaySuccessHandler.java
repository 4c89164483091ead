/*
 * Coroutine body that handles a remote notification on the core service and acts only on a payment
 * success. For that event it runs the service's startup task, then fixGoogleOrder2, then shows a
 * recharge success dialog over the top tracked activity and a toast. create gives each run a new
 * instance holding the event in payload, and invoke starts it.
 */
package app.home;

import app.call.util.CoroutineUtils;
import app.events.PaySuccessEvent;
import app.events.RemoteNotifyEvent;
import app.scheduler.ToastHelper;
import com.torletor.main.CoreService;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import dialog.RechargeSuccessDialog;
import functions.Comparison;
import navigation.ActivityTracker;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PaySuccessHandler extends SuspendLambda implements Comparison {

    public Object payload;
    public final CoreService service;

    public PaySuccessHandler(CoreService service, Continuation completion) {
        super(2, completion);
        this.service = service;
    }

    @Override
    public final Continuation create(
            final Object payload,
            final Continuation completion
    ) {
        PaySuccessHandler paySuccessHandler = new PaySuccessHandler(this.service, completion);
        paySuccessHandler.payload = payload;
        return paySuccessHandler;
    }

    @Override
    public final Object invoke(final Object object, final Object object2) {
        return ((PaySuccessHandler) this.create(object, (Continuation) object2)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object object) {
        CoroutineSingletons coroutineSingletons;
        coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(object);
        // The cast throws for a payload that is not a RemoteNotifyEvent. Null and any other
        // notification fall through and return Unit with no effect.
        if ((RemoteNotifyEvent) this.payload instanceof PaySuccessEvent) {
            int initialFlag = CoreService.initialFlag;
            this.service.runStartupTask();
            this.service.fixGoogleOrder2();
            // This runs after both service calls, so the dialog appears only once they return
            // without throwing.
            RechargeSuccessDialog dlg = new RechargeSuccessDialog();
            dlg.showDialog(ActivityTracker.INSTANCE.getTopActivity(), null);
            ToastHelper.showToast(this.service, "Pay Success");
        }
        return Unit.INSTANCE;
    }
}

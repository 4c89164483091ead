/*
 * Handles an AdJustBehaviorEvent by asking the core service to process its deep link; each invoke
 * makes a fresh instance bound to the event and runs it in one step.
 */
package app.home;

import app.call.util.CoroutineUtils;
import com.torletor.main.CoreService;
import com.torletor.uibase.event.AdJustBehaviorEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CoreServiceRefreshAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final CoreService service;

    public CoreServiceRefreshAction(CoreService coreService, Continuation continuation) {
        super(2, continuation);
        this.service = coreService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CoreServiceRefreshAction refreshAction = new CoreServiceRefreshAction(this.service, continuation);
        // Binding the event to the copy, not to this instance, lets one template serve many
        // events.
        refreshAction.value = obj;
        return refreshAction;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((CoreServiceRefreshAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure stored in the resume value is rethrown before the event is touched.
        CoroutineUtils.throwOnFailure(obj);
        // Only the cast's type check uses the event; a wrong type throws ClassCastException.
        AdJustBehaviorEvent event = (AdJustBehaviorEvent) this.value;
        int i = CoreService.initialFlag;
        this.service.handleDeepLink();
        return Unit.INSTANCE;
    }
}

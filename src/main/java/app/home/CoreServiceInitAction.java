/*
 * Suspendable handler that runs the core service's startup task when a GetRewardEvent arrives;
 * each invoke builds a fresh copy bound to the event and runs it without suspending.
 */
package app.home;

import app.call.util.CoroutineUtils;
import com.torletor.main.CoreService;
import com.torletor.uibase.event.GetRewardEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CoreServiceInitAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object item;
    public final CoreService service;

    public CoreServiceInitAction(CoreService coreService, Continuation continuation) {
        super(2, continuation);
        this.service = coreService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps the received item out of shared state, so concurrent
        // events do not overwrite each other.
        CoreServiceInitAction initAction = new CoreServiceInitAction(this.service, continuation);
        initAction.item = obj;
        return initAction;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((CoreServiceInitAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume value before any work runs.
        CoroutineUtils.throwOnFailure(obj);
        // The cast throws ClassCastException if anything other than a GetRewardEvent is passed in.
        GetRewardEvent event = (GetRewardEvent) this.item;
        int i = CoreService.initialFlag;
        this.service.runStartupTask();
        return Unit.INSTANCE;
    }
}

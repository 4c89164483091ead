/*
 * Coroutine body run for a payment result event on the core service: it calls fixGoogleOrder2 on
 * the bound service and returns Unit. create puts the event into payload on a fresh instance, and
 * invoke starts that instance.
 */
package app.home;

import app.call.util.CoroutineUtils;
import app.events.PayResultEvent;
import com.torletor.main.CoreService;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import functions.Comparison;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DeviceDataHandler extends SuspendLambda implements Comparison {
    public Object payload;
    /**
     * This is the service the event acts on, and every instance made through create shares it.
     */
    public final CoreService service;

    public DeviceDataHandler(CoreService service, Continuation completion) {
        super(2, completion);
        this.service = service;
    }

    @Override
    public final Continuation create(Object payload, Continuation completion) {
        DeviceDataHandler deviceDataHandler = new DeviceDataHandler(this.service, completion);
        deviceDataHandler.payload = payload;
        return deviceDataHandler;
    }

    @Override
    public final Object invoke(Object object, Object obj) {
        return ((DeviceDataHandler) create(object, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons;
        coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(object);
        // A non-null payload of another type throws ClassCastException here, before
        // fixGoogleOrder2 runs.
        PayResultEvent event = (PayResultEvent) this.payload;
        int initialFlag = CoreService.initialFlag;

        this.service.fixGoogleOrder2();

        return Unit.INSTANCE;
    }
}

/*
 * Reacts to a ChatEvent by starting a CallStatusRepository job for the event's message and session
 * id on the core service's coroutine scope, then finishes at once.
 */
package app.home;

import app.call.util.CoroutineUtils;
import chat.ChatMessage;
import com.torletor.main.CoreService;
import coroutine.CoroutineLauncher;
import event.ChatEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CoreServiceLaunchAction extends SuspendLambda implements Function2 {
    public Object value;
    public final CoreService service;

    public CoreServiceLaunchAction(CoreService coreService, Continuation continuation) {
        super(2, continuation);
        this.service = coreService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CoreServiceLaunchAction launchAction = new CoreServiceLaunchAction(this.service, continuation);
        launchAction.value = obj;
        return launchAction;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // invoke creates a new instance bound to the event and runs its body immediately with Unit
        // as resume value.
        return ((CoreServiceLaunchAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // The cast fails with ClassCastException for non-ChatEvent values, and a null event fails
        // at the message read below.
        ChatEvent chatEvent = (ChatEvent) this.value;
        ChatMessage message = chatEvent.message;
        CoreService coreService = this.service;
        // Returns Unit after this call and never itself returns COROUTINE_SUSPENDED.
        CoroutineLauncher.launch(coreService.scope, null, 0, new CallStatusRepository(coreService, message, chatEvent.sessionId, null), 3);
        return Unit.INSTANCE;
    }
}

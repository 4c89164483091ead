package app.scheduler;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine that EventEmitter.emit launches: emits one event into the shared channel,
 * suspending while its buffer is full.
 */
final class EmitEvent implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    private final Object event;

    EmitEvent(Object event, Continuation<? super kotlin.Unit> completion) {
        this.event = event;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return EventEmitter.channel.emit(event, continuation);
    }
}

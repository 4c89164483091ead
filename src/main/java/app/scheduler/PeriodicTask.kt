package app.scheduler

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The coroutine of PeriodicTaskRunner: counts PeriodicTaskRunner.delayMillis down in steps of
 * [intervalMillis], handing [onTick] the milliseconds left after each step, then runs [callback]
 * and clears the running flag.
 */
internal class PeriodicTask(
    private val onTick: (Long) -> Unit,
    private val intervalMillis: Long,
    private val callback: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val body: suspend CoroutineScope.() -> Unit = {
        var left = PeriodicTaskRunner.delayMillis
        while (left > 0) {
            delay(intervalMillis)
            left -= intervalMillis
            onTick(left)
        }
        PeriodicTaskRunner.running = false
        callback()
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (body as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
    }
}

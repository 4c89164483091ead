/*
 * Keeps one periodic task job at a time on the main dispatcher, tracked through static fields
 * shared by all callers. start launches a PeriodicTask coroutine unless running or pending is set.
 * cancel stops the job and clears both flags, so a new start can follow.
 */
package app.scheduler;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class PeriodicTaskRunner {
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());

    public static Job job;

    public static long delayMillis;

    public static boolean pending;

    public static boolean running;

    /**
     * Cancels first, so the new task replaces any current one; the interval is fixed at 1000 ms.
     */
    public static void startMonitoring(long delayMillis, Function1 onTickListener, Function0 stateCallback) {
        cancel();
        start(delayMillis, onTickListener, stateCallback, 1000L);
    }

    // Launches the periodic task unless one is already running or pending.
    public static void start(long delayMillis, Function1 onTickListener, Function0 callback, long intervalMillis) {
        if (running || pending) {
            return;
        }
        // delayMillis is kept in a static field rather than passed to PeriodicTask.
        PeriodicTaskRunner.delayMillis = delayMillis;
        running = true;
        job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PeriodicTask(onTickListener, intervalMillis, callback, null));
    }

    /**
     * Unlike startMonitoring, this does not cancel first, so it is ignored while a task is
     * running.
     */
    public static void startDefault(long delayMillis, Function1 onTickListener, Function0 callback) {
        start(delayMillis, onTickListener, callback, 1000L);
    }

    public static void cancel() {
        Job currentJob = job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        running = false;
        pending = false;
    }
}

package app.scheduler;

import hm.j1_2;
import hm.s1_2;
import hm.z_2;

import j6.ChatStateCallback;

import mm.r_2;

import yj.g0_2;

/**
 * Process-wide single periodic job; all state is static and unsynchronized.
 */
public final class PeriodicTaskRunner {
    public static final mm.e_2 scope = g0_2.a(r_2.a);

    public static s1_2 job;

    public static long delayMillis;

    public static boolean pending;

    public static boolean running;

    public static void startMonitoring(long delayMillis, sj.b_2 onTickListener, ChatStateCallback stateCallback) {
        // Cancelling first clears the running and pending flags so that start cannot skip.
        cancel();
        start(delayMillis, onTickListener, stateCallback, 1000L);
    }

    // Launches the periodic task unless one is already running or pending.
    public static void start(long delayMillis, sj.b_2 onTickListener, sj.a_2 callback, long intervalMillis) {
        if (running || pending) {
            return;
        }
        PeriodicTaskRunner.delayMillis = delayMillis;
        // Set before launch so a second call made right after is ignored.
        running = true;
        job = z_2.x(scope, null, 0, new PeriodicTask(onTickListener, intervalMillis, callback, null), 3);
    }

    public static void startDefault(long delayMillis, sj.b_2 onTickListener, sj.a_2 callback) {
        start(delayMillis, onTickListener, callback, 1000L);
    }

    public static void cancel() {
        j1_2 currentJob = job;
        if (currentJob != null) {
            // Cancelling the job does not run the callback here; both flags are cleared
            // regardless.
            currentJob.a(null);
        }
        running = false;
        pending = false;
    }
}

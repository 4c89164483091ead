package com.kwai.network.core

import android.os.SystemClock

class ElapsedTimeInvoker(val timer: DurationTimer) : () -> Any {
    override fun invoke(): Any {
        // Adds the time since the last mark to the total and restarts the mark.
        if (timer.startTime > 0) {
            // With a mark at 1000 ms and now at 1500 ms, 500 ms is added and the mark moves to the
            // current time.
            timer.elapsedTime += SystemClock.elapsedRealtime() - timer.startTime
            timer.startTime = SystemClock.elapsedRealtime()
        }
        return timer.elapsedTime
    }
}

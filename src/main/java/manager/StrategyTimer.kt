package manager

import android.os.Handler
import android.os.Looper
import timer.TimerConfig

/** The one pending strategy-call timer of the app: a new start replaces it, reset cancels it. */
object StrategyTimer {
    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    fun start(delayMillis: Long, config: TimerConfig, onFinish: () -> Unit) {
        resetStrategy()
        val task = Runnable {
            pending = null
            onFinish()
        }
        pending = task
        handler.postDelayed(task, delayMillis)
    }

    fun resetStrategy() {
        pending?.let { handler.removeCallbacks(it) }
        pending = null
    }
}

package wheel

import com.torletor.uibase.wheelview.WheelView
import kotlin.math.abs
import kotlin.math.sign

/**
 * One 5 ms step of a wheel's fling (GestureHandler runs it on the wheel's scheduler): turns the
 * wheel by the distance the velocity covers in a step and slows it down; once it has stopped, the
 * task ends and the wheel settles on its row.
 */
class WheelFlingTask(private val wheelView: WheelView, velocityY: Float) : Runnable {
    /** Pixels a second, limited so that one fling turns the wheel some rows, not the whole list. */
    private var velocity = velocityY.coerceIn(-MAX_VELOCITY, MAX_VELOCITY)

    override fun run() {
        if (abs(velocity) < MIN_VELOCITY) {
            wheelView.cancelFuture()
            wheelView.post { wheelView.settle() }
            return
        }
        val dy = velocity * STEP_SECONDS
        velocity -= sign(velocity) * DECELERATION * STEP_SECONDS
        // The wheel is drawn on the main thread; the scheduler's thread only counts.
        wheelView.post { wheelView.turnByPixels(dy) }
    }

    private companion object {
        const val STEP_SECONDS = 0.005f
        const val MAX_VELOCITY = 3000f
        const val MIN_VELOCITY = 20f
        const val DECELERATION = 6000f
    }
}

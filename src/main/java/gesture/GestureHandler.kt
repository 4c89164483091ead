/*
 * Serves one of two owners, picked by the constructor. For a ZoomAttacher, a long press goes to
 * its long-click listener and flings are not consumed. For a WheelView, a fling cancels the
 * pending future and schedules a WheelFlingTask that runs at a fixed delay.
 */
package gesture

import android.view.GestureDetector
import android.view.MotionEvent
import com.torletor.uibase.wheelview.WheelView
import java.util.concurrent.TimeUnit
import wheel.WheelFlingTask

class GestureHandler : GestureDetector.SimpleOnGestureListener {
	private val kind: Int
	private val target: Any

	constructor(attacher: ZoomAttacher) : super() {
		kind = 0
		target = attacher
	}

	constructor(view: WheelView) : super() {
		kind = 1
		target = view
	}

	override fun onLongPress(e: MotionEvent) {
		when (kind) {
			0 -> {
				val attacher = target as ZoomAttacher
				attacher.longClickListener?.onLongClick(attacher.imageView)
			}

			else -> super.onLongPress(e)
		}
	}

	override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = when (kind) {
		0 -> false

		else -> {
			val wheelView = target as WheelView
			wheelView.cancelFuture()
			// No initial delay, then every 5 ms; the task receives only the vertical velocity.
			wheelView.scheduledFuture = wheelView.scheduler.scheduleWithFixedDelay(WheelFlingTask(wheelView, velocityY), 0, 5, TimeUnit.MILLISECONDS)
			true
		}
	}
}

/*
 * Tracks one-finger drags and flings on a ZoomImageView and owns the ScaleGestureDetector that
 * reports pinches to ScaleListener. Each event ends by updating the pointer index that the next
 * event uses to read coordinates. A drag starts once movement passes touch slop; it then shifts
 * the attacher's matrix unless a pinch is running, and decides whether the parent may intercept.
 * On release, enough velocity starts a FlingRunnable bounded by the display rect, and holder must
 * be non-null by then.
 */
package gesture

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.widget.OverScroller
import fling.FlingRunnable
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sqrt

class TouchHandler(context: Context, val holder: ZoomImageView?) {
	private val minFlingVelocity: Float
	private val touchSlop: Float
	val scaleDetector: ScaleGestureDetector?
	private val invalidPointerId = -1
	/**
	 * -1 means no pointer is tracked, as after up or cancel.
	 */
	private var activePointerId = -1
	/**
	 * The index is set at the end of each event, so reads use the previous event's value.
	 * findPointerIndex returns -1 for a missing id, which makes getX throw, and the reads then
	 * fall back to the first pointer.
	 */
	private var pointerIndex = 0
	private var velocityTracker: VelocityTracker? = null
	private var dragging = false
	private var lastX = 0F
	private var lastY = 0F

	init {
		val configuration = ViewConfiguration.get(context)
		minFlingVelocity = configuration.scaledMinimumFlingVelocity.toFloat()
		touchSlop = configuration.scaledTouchSlop.toFloat()
		scaleDetector = ScaleGestureDetector(context, ScaleListener(this))
	}

	fun onTouchEvent(ev: MotionEvent) {
		when (ev.action and MotionEvent.ACTION_MASK) {
			MotionEvent.ACTION_DOWN -> {
				activePointerId = ev.getPointerId(0)
				velocityTracker = VelocityTracker.obtain()
				velocityTracker?.addMovement(ev)
				// On down the detector is not consulted, so only lastX, lastY and the fresh
				// tracker reset the gesture.
				lastX = try {
					ev.getX(pointerIndex)
				} catch (e: Exception) {
					ev.x
				}
				lastY = try {
					ev.getY(pointerIndex)
				} catch (e: Exception) {
					ev.y
				}
				dragging = false
			}

			MotionEvent.ACTION_MOVE -> {
				val x = try {
					ev.getX(pointerIndex)
				} catch (e: Exception) {
					ev.x
				}
				val y = try {
					ev.getY(pointerIndex)
				} catch (e: Exception) {
					ev.y
				}
				val dx = x - lastX
				val dy = y - lastY
				if (!dragging) {
					// Example: with slop 8, dx 6 and dy 6 give about 8.49, so dragging starts and
					// stays on until the next down.
					dragging = sqrt((dy * dy + dx * dx).toDouble()) >= touchSlop
				}
				if (dragging) {
					val attacher = holder!!.attacher
					// While a pinch runs, nothing is translated, but lastX and lastY still
					// advance, so the image does not jump when the pinch ends.
					if (!attacher.touchHandler!!.scaleDetector!!.isInProgress) {
						attacher.transformMatrix.postTranslate(dx, dy)
						attacher.updateDisplayMatrix()
						val parent = attacher.imageView!!.parent
						//拖动到边缘时允许父控件拦截触摸事件，否则禁止拦截
						if (attacher.allowParentIntercept && !attacher.touchHandler!!.scaleDetector!!.isInProgress && !attacher.blockParentIntercept) {
							val absDx = abs(dx)
							val absDy = abs(dy)
							// The parent may take the touch when both horizontal edges are reached
							// and the move is mostly horizontal. It may also take it for a mostly
							// horizontal move of at least 1 px toward edge state 0 or edgeRight,
							// or the vertical equivalent with 0 or edgeBottom.
							if ((attacher.horizontalScrollEdge == attacher.edgeBoth && absDx > absDy)
								|| (attacher.horizontalScrollEdge == 0 && dx >= 1F && absDx > absDy)
								|| (attacher.horizontalScrollEdge == attacher.edgeRight && dx <= -1F && absDx > absDy)
								|| (attacher.verticalScrollEdge == 0 && dy >= 1F && absDy > absDx)
								|| (attacher.verticalScrollEdge == attacher.edgeBottom && dy <= -1F && absDy > absDx)
							) {
								parent?.requestDisallowInterceptTouchEvent(false)
							}
						} else {
							// If any flag blocks, interception is disallowed on each move; a
							// failed edge test leaves the parent's setting unchanged.
							parent?.requestDisallowInterceptTouchEvent(true)
						}
					}
					lastX = x
					lastY = y
					velocityTracker?.addMovement(ev)
				}
			}

			MotionEvent.ACTION_CANCEL -> {
				// Cancel drops the tracker without flinging.
				activePointerId = invalidPointerId
				velocityTracker?.recycle()
				velocityTracker = null
			}

			MotionEvent.ACTION_UP -> {
				activePointerId = invalidPointerId
				if (dragging && velocityTracker != null) {
					lastX = try {
						ev.getX(pointerIndex)
					} catch (e: Exception) {
						ev.x
					}
					lastY = try {
						ev.getY(pointerIndex)
					} catch (e: Exception) {
						ev.y
					}
					val vt = velocityTracker!!
					vt.addMovement(ev)
					// Units are pixels per second; they are negated below because scroll position
					// is the negative of the rect's offset.
					vt.computeCurrentVelocity(1000)
					val vX = vt.xVelocity
					val vY = vt.yVelocity
					if (max(abs(vX), abs(vY)) >= minFlingVelocity) {
						val attacher = holder!!.attacher
						val flingRunnable = FlingRunnable(attacher, attacher.imageView!!.context)
						attacher.flingRunnable = flingRunnable
						val imageView = attacher.imageView
						val viewWidth = ZoomAttacher.getImageViewWidth(imageView)
						val viewHeight = ZoomAttacher.getImageViewHeight(imageView)
						val velocityX = (-vX).toInt()
						val velocityY = (-vY).toInt()
						val rect = attacher.getDisplayRect()
						if (rect != null) {
							// Example: a rect at left -120 gives startX 120, and a rect 1500 wide
							// in a 1080 view gives maxX 420.
							val startX = Math.round(-rect.left)
							val minX: Int
							val maxX: Int
							if (viewWidth < rect.width()) {
								maxX = Math.round(rect.width() - viewWidth)
								minX = 0
							} else {
								// When the image fits an axis, min and max equal the start, which
								// pins that axis.
								maxX = startX
								minX = maxX
							}
							val startY = Math.round(-rect.top)
							val minY: Int
							val maxY: Int
							if (viewHeight < rect.height()) {
								maxY = Math.round(rect.height() - viewHeight)
								minY = 0
							} else {
								maxY = startY
								minY = maxY
							}
							flingRunnable.currentX = startX
							flingRunnable.currentY = startY
							// The fling is skipped only when both axes already sit at their max,
							// which includes both axes fitting.
							if (startX != maxX || startY != maxY) {
								(flingRunnable.scroller as OverScroller).fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0)
							}
						}
						// The runnable is posted even when no fling started or the rect was null.
						imageView.post(attacher.flingRunnable)
					}
				}
				// The tracker is recycled on every up, whether or not a drag happened.
				if (velocityTracker != null) {
					velocityTracker!!.recycle()
					velocityTracker = null
				}
			}

			MotionEvent.ACTION_POINTER_UP -> {
				val pointerIndex = ev.action
				// (action and mask) shr shift gives the lifted pointer's index; e.g. action 0x0106
				// gives index 1.
				val pi = (pointerIndex and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT)
				val pid = ev.getPointerId(pi)
				if (pid == activePointerId) {
					// The other of the first two pointers takes over, and resetting lastX and
					// lastY stops the next move from jumping by the gap between fingers.
					val newPointerIndex = if (pi == 0) 1 else 0
					activePointerId = ev.getPointerId(newPointerIndex)
					lastX = ev.getX(newPointerIndex)
					lastY = ev.getY(newPointerIndex)
				}
			}
		}
		// After up or cancel the id is -1, so id 0 is looked up for the next event's index.
		pointerIndex = ev.findPointerIndex(if (activePointerId != invalidPointerId) activePointerId else 0)
	}
}

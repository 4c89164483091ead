/*
 * Turns pinch gestures into relative scale changes on the TouchHandler's ZoomImageView. Each
 * change also passes how far the pinch focus moved since the last event. onScaleBegin records the
 * starting focus, so the first onScale measures its pan from there.
 */
package gesture

import android.view.ScaleGestureDetector

class ScaleListener(private val handler: TouchHandler) : ScaleGestureDetector.OnScaleGestureListener {
	private var lastFocusX = 0F
	private var lastFocusY = 0F
	override fun onScaleEnd(scaleDetector: ScaleGestureDetector) {}

	override fun onScale(scaleDetector: ScaleGestureDetector): Boolean {
		val scaleFactor = scaleDetector.scaleFactor
		// Returning false makes the detector keep measuring from the previous span instead of this
		// bad one.
		if (scaleFactor.isNaN() || scaleFactor.isInfinite()) return false
		if (scaleFactor >= 0) {
			// holder must be non-null here, or this line throws.
			handler.holder!!.applyScaleDelta(
				scaleFactor,
				scaleDetector.focusX,
				scaleDetector.focusY,
				scaleDetector.focusX - lastFocusX,
				scaleDetector.focusY - lastFocusY
			)
			lastFocusX = scaleDetector.focusX
			lastFocusY = scaleDetector.focusY
		}
		return true
	}

	override fun onScaleBegin(scaleDetector: ScaleGestureDetector): Boolean {
		lastFocusX = scaleDetector.focusX
		lastFocusY = scaleDetector.focusY
		return true
	}
}

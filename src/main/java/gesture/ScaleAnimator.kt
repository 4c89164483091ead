/*
 * Animates a zoom from startScale to endScale around a fixed focus, one frame per run. Each frame
 * turns elapsed time into a target scale and applies only its ratio to the current scale. It
 * reposts itself until the interpolator reaches 1.
 */
package gesture

import helpers.RouterHelper

class ScaleAnimator(
	private val owner: ZoomAttacher,
	private val startScale: Float,
	private val endScale: Float,
	private val focusX: Float,
	private val focusY: Float
) : Runnable {
	private val startTime: Long = System.currentTimeMillis()
	override fun run() {
		val t = 1f * (System.currentTimeMillis() - startTime) / owner.animationDuration
		val tt = t.coerceAtMost(1F)
		val interpolation = owner.interpolator.getInterpolation(tt)
		val scale = RouterHelper.scaleAndOffset(endScale, startScale, interpolation, startScale)
		// Example: current scale 2 and target 2.5 give a delta of 1.25.
		val deltaScale = scale / owner.getScale()
		owner.zoomView.applyScaleDelta(deltaScale, focusX, focusY, 0F, 0F)
		if (interpolation < 1F) {
			owner.imageView.postOnAnimation(this)
		}
	}
}

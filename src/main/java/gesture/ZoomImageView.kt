package gesture

/**
 * The zoom side of a [ZoomAttacher] that the pinch listener and the double-tap animation drive:
 * each step scales by a factor around a focal point and pans by the focal point's movement.
 */
class ZoomImageView(val attacher: ZoomAttacher) {

    /**
     * Scales by [scaleFactor] around ([focusX], [focusY]) and pans by ([dx], [dy]); a step that
     * would go past the max scale (or below the min) is dropped.
     */
    fun applyScaleDelta(scaleFactor: Float, focusX: Float, focusY: Float, dx: Float, dy: Float) {
        val scale = attacher.getScale()
        if ((scale < attacher.maxScale || scaleFactor < 1f) && (scale > attacher.minScale || scaleFactor > 1f)) {
            attacher.transformMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
            attacher.transformMatrix.postTranslate(dx, dy)
            attacher.updateDisplayMatrix()
        }
    }
}

package gesture

/**
 * The zoom side of a [ZoomAttacher] that the pinch listener and the double-tap animation drive:
 * each step scales by a factor around a focal point and pans by the focal point's movement.
 */
class ZoomImageView(val attacher: ZoomAttacher) {

    /**
     * Scales by [scaleFactor] around ([focusX], [focusY]) and pans by ([dx], [dy]); a step that
     * grows from the max scale or beyond (or shrinks from the min or below) is dropped, so the last
     * step may pass a bound and the double-tap animation can land on it exactly.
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

/*
 * Handles taps on a zoomable image through its ZoomAttacher owner. Each double tap steps the scale
 * from below mid to mid, from mid up to max, and from max or above back to min, centred on the
 * tap. A confirmed single tap notifies the click listener first, then reports whether the tap fell
 * inside the displayed image.
 */
package gesture

import android.view.GestureDetector
import android.view.MotionEvent

class DoubleTapHandler(private val owner: ZoomAttacher) : GestureDetector.OnDoubleTapListener {
	override fun onDoubleTap(e: MotionEvent): Boolean {
		try {
			val scale = owner.getScale()
			val x = e.x
			val y = e.y
			//双击按当前比例依次缩放到中间比例、最大比例，再回到最小比例
			//参数focalX、focalY：对应的是event的x和y位置,animate:true
			if (scale < owner.midScale) {
				owner.setScale(owner.midScale, x, y, true)
			} else if (scale >= owner.midScale && scale < owner.maxScale) {
				owner.setScale(owner.maxScale, x, y, true)
			} else {
				owner.setScale(owner.minScale, x, y, true)
			}
		} catch (e: ArrayIndexOutOfBoundsException) { //忽略越界异常
		}
		// It returns true even when setScale throws out of bounds, so the double tap is still
		// consumed.
		return true
	}

	override fun onDoubleTapEvent(e: MotionEvent): Boolean {
		return false
	}

	override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
		//单击事件入口
		if (owner.clickListener != null) {
			owner.clickListener!!.onClick(owner.imageView)
		}
		val displayRect = owner.getDisplayRect()
		val x = e.x
		val y = e.y

		//当前绘制出来的位图显示矩阵！=null
		if (displayRect != null) {
			//点击坐标点是否在展示矩阵内，
			if (displayRect.contains(x, y)) {
				val x1 = (x - displayRect.left) / displayRect.width()
				val y1 = (y - displayRect.top) / displayRect.height()
				return true
			}
		}
		// It returns false when there is no display rect or the tap lies outside it, though the
		// click listener has already run.
		return false
	}
}

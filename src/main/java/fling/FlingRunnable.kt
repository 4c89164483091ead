package fling

import android.content.Context
import android.widget.OverScroller
import gesture.ZoomAttacher

/**
 * Carries a zoomed picture on after a fling: TouchHandler starts [scroller] from the picture's
 * offset ([currentX], [currentY]); each frame moves the picture by the scroller's step.
 */
class FlingRunnable(private val attacher: ZoomAttacher, context: Context) : Runnable {

    val scroller = OverScroller(context)
    var currentX = 0
    var currentY = 0

    fun cancelFling() {
        scroller.forceFinished(true)
    }

    override fun run() {
        if (scroller.isFinished) {
            return
        }
        if (scroller.computeScrollOffset()) {
            val newX = scroller.currX
            val newY = scroller.currY
            attacher.transformMatrix.postTranslate((currentX - newX).toFloat(), (currentY - newY).toFloat())
            attacher.updateDisplayMatrix()
            currentX = newX
            currentY = newY
            attacher.imageView.postOnAnimation(this)
        }
    }
}

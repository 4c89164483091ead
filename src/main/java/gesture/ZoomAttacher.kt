package gesture

import android.graphics.Matrix
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.ImageView
import fling.FlingRunnable

/**
 * Makes an ImageView zoomable: pinch (TouchHandler and ScaleListener), drag and fling
 * (TouchHandler, FlingRunnable), double tap through mid and max scale and back (DoubleTapHandler,
 * ScaleAnimator). The picture starts fitted into the view; [transformMatrix] holds the user's
 * zoom and pan on top of that.
 */
class ZoomAttacher(val imageView: ImageView) : View.OnTouchListener, View.OnLayoutChangeListener {

    companion object {
        @JvmStatic
        fun getImageViewWidth(imageView: ImageView): Int =
            imageView.width - imageView.paddingLeft - imageView.paddingRight

        @JvmStatic
        fun getImageViewHeight(imageView: ImageView): Int =
            imageView.height - imageView.paddingTop - imageView.paddingBottom
    }

    var minScale = 1.0f
    var midScale = 1.75f
    var maxScale = 3.0f

    /** Length of a double-tap zoom in milliseconds. */
    var animationDuration = 200
    var interpolator: Interpolator = AccelerateDecelerateInterpolator()

    var clickListener: View.OnClickListener? = null
    var longClickListener: View.OnLongClickListener? = null

    /** Whether a drag that reaches an edge may hand the touch to the parent (e.g. a pager). */
    var allowParentIntercept = true
    var blockParentIntercept = false

    /** Scroll edges: 0 left/top, [edgeRight]/[edgeBottom], [edgeBoth] when the picture fits. */
    val edgeNone = -1
    val edgeRight = 1
    val edgeBottom = 1
    val edgeBoth = 2
    var horizontalScrollEdge = edgeBoth
    var verticalScrollEdge = edgeBoth

    private val baseMatrix = Matrix()
    private val drawMatrix = Matrix()
    private val displayRect = RectF()
    private val matrixValues = FloatArray(9)

    /** The user's zoom and pan, applied after the fit of [baseMatrix]. */
    val transformMatrix = Matrix()

    var flingRunnable: FlingRunnable? = null

    val zoomView = ZoomImageView(this)
    val touchHandler: TouchHandler? = TouchHandler(imageView.context, zoomView)
    private val gestureDetector = GestureDetector(imageView.context, GestureHandler(this))

    init {
        imageView.setOnTouchListener(this)
        imageView.addOnLayoutChangeListener(this)
        gestureDetector.setOnDoubleTapListener(DoubleTapHandler(this))
        imageView.scaleType = ImageView.ScaleType.MATRIX
        update()
    }

    fun getScale(): Float {
        transformMatrix.getValues(matrixValues)
        val scaleX = matrixValues[Matrix.MSCALE_X]
        val skewY = matrixValues[Matrix.MSKEW_Y]
        return Math.sqrt((scaleX * scaleX + skewY * skewY).toDouble()).toFloat()
    }

    /** Zooms to [scale] around the focal point, over [animationDuration] when [animate]. */
    fun setScale(scale: Float, focalX: Float, focalY: Float, animate: Boolean) {
        if (animate) {
            imageView.post(ScaleAnimator(this, getScale(), scale, focalX, focalY))
        } else {
            transformMatrix.setScale(scale, scale, focalX, focalY)
            updateDisplayMatrix()
        }
    }

    /** Where the picture is drawn in the view, or null without a picture. */
    fun getDisplayRect(): RectF? {
        checkMatrixBounds()
        return getDisplayRect(getDrawMatrix())
    }

    /** Keeps the picture inside its bounds and draws it with the current matrix. */
    fun updateDisplayMatrix() {
        if (checkMatrixBounds()) {
            imageView.imageMatrix = getDrawMatrix()
        }
    }

    /** Fits a new picture into the view and resets the zoom. */
    fun update() {
        updateBaseMatrix()
        transformMatrix.reset()
        updateDisplayMatrix()
    }

    fun cancelFling() {
        flingRunnable?.cancelFling()
        flingRunnable = null
    }

    override fun onTouch(v: View, ev: MotionEvent): Boolean {
        if (imageView.drawable == null) {
            return false
        }
        var handled = false
        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                v.parent?.requestDisallowInterceptTouchEvent(true)
                cancelFling()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Zoomed out below the minimum: spring back to it around the picture's centre.
                if (getScale() < minScale) {
                    val rect = getDisplayRect()
                    if (rect != null) {
                        v.post(ScaleAnimator(this, getScale(), minScale, rect.centerX(), rect.centerY()))
                        handled = true
                    }
                }
            }
        }
        val handler = touchHandler
        if (handler != null) {
            handler.scaleDetector?.onTouchEvent(ev)
            handler.onTouchEvent(ev)
            handled = true
        }
        if (gestureDetector.onTouchEvent(ev)) {
            handled = true
        }
        return handled
    }

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            updateBaseMatrix()
            updateDisplayMatrix()
        }
    }

    private fun getDrawMatrix(): Matrix {
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(transformMatrix)
        return drawMatrix
    }

    private fun getDisplayRect(matrix: Matrix): RectF? {
        val drawable = imageView.drawable ?: return null
        displayRect.set(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        matrix.mapRect(displayRect)
        return displayRect
    }

    /** Fits the picture into the view, centred (FIT_CENTER). */
    private fun updateBaseMatrix() {
        val drawable = imageView.drawable ?: return
        val viewWidth = getImageViewWidth(imageView).toFloat()
        val viewHeight = getImageViewHeight(imageView).toFloat()
        baseMatrix.reset()
        val drawableWidth = drawable.intrinsicWidth.toFloat()
        val drawableHeight = drawable.intrinsicHeight.toFloat()
        if (viewWidth <= 0 || viewHeight <= 0 || drawableWidth <= 0 || drawableHeight <= 0) {
            return
        }
        baseMatrix.setRectToRect(
            RectF(0f, 0f, drawableWidth, drawableHeight),
            RectF(0f, 0f, viewWidth, viewHeight),
            Matrix.ScaleToFit.CENTER
        )
    }

    /**
     * Pulls the picture back so that no gap shows where it is larger than the view, centres it
     * where it is smaller, and records which edges it touches.
     */
    private fun checkMatrixBounds(): Boolean {
        val rect = getDisplayRect(getDrawMatrix()) ?: return false
        val height = rect.height()
        val width = rect.width()
        var deltaX = 0f
        var deltaY = 0f
        val viewHeight = getImageViewHeight(imageView)
        if (height <= viewHeight) {
            deltaY = (viewHeight - height) / 2 - rect.top
            verticalScrollEdge = edgeBoth
        } else if (rect.top > 0) {
            deltaY = -rect.top
            verticalScrollEdge = 0
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom
            verticalScrollEdge = edgeBottom
        } else {
            verticalScrollEdge = edgeNone
        }
        val viewWidth = getImageViewWidth(imageView)
        if (width <= viewWidth) {
            deltaX = (viewWidth - width) / 2 - rect.left
            horizontalScrollEdge = edgeBoth
        } else if (rect.left > 0) {
            deltaX = -rect.left
            horizontalScrollEdge = 0
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right
            horizontalScrollEdge = edgeRight
        } else {
            horizontalScrollEdge = edgeNone
        }
        transformMatrix.postTranslate(deltaX, deltaY)
        return true
    }
}

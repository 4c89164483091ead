/*
 * Draws a circular progress ring: a full track circle in one color and, over it, an arc in another
 * color whose sweep is progress out of max, starting at the bottom and running clockwise. The
 * colors and stroke width are read from the CircleProgressBar styled attributes when the view is
 * built. The size is taken from the measured width, and setCurrent stores the progress and
 * redraws.
 */
package com.torletor.uibase.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.torletor.uibase.R

class CircleProgressView(context: Context?, attrs: AttributeSet?) :
        View(context, attrs) {

    private val paint = Paint()
    private val arcRect = RectF()

    private var progressColor: Int
    /**
     * Diameter in pixels, set from measuredWidth in onMeasure. The height is not used, so the ring
     * fits a square whose side is the width.
     */
    private var size = 0f
    private var progress = 0
    @JvmField
    var max = 100
    private var trackColor: Int = Color.GRAY
    private var strokeWidth = 4f


    init {
        paint.isAntiAlias = true
        val rect = Rect()
        val typedArray: TypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircleProgressBar)
        progressColor = typedArray.getColor(3, Color.YELLOW)
        trackColor = typedArray.getColor(2, Color.GRAY)
        strokeWidth = typedArray.getDimension(0, 4f)
        val mTextSize = typedArray.getDimension(1, 4f)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth

        paint.color = trackColor
        // The radius size/2 - strokeWidth matches the arc below, whose box is inset by strokeWidth
        // on each side, so the arc lies over the track.
        canvas.drawCircle(size / 2, size / 2, size / 2 - strokeWidth, paint)

        paint.color = progressColor
        arcRect.set(strokeWidth, strokeWidth, size - strokeWidth, size - strokeWidth)
        // The sweep is computed in Int before conversion. Progress 25 of max 100 gives 25*360/100
        // = 90 degrees, while 1 of 7 gives 51, with the remainder dropped.
        canvas.drawArc(arcRect, 90f, (progress * 360 / max).toFloat(), false, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        size = measuredWidth.toFloat()
    }

    fun setCurrent(current: Int) {
        progress = current
        invalidate()
    }

    fun setMax(max: Int) {
        this.max = max
    }


}

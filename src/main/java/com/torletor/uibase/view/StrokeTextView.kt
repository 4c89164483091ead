/*
 * Draws outlined text by pairing the view with a second TextView whose paint strokes the glyph
 * outlines in bold black. Each draw pass paints that outline first, then lets the normal text fill
 * on top of it. The measure, layout, gravity, padding, line spacing, max width and text size calls
 * are mirrored onto the second view, so both place the same text in the same spot. Callers tune
 * the outline through borderPaint and borderView, and must set text with setStrokeText, because
 * plain setText is not mirrored.
 */
package com.torletor.uibase.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class StrokeTextView : AppCompatTextView {

    /**
     * Not added to a parent here; this view measures, lays out and draws it itself.
     */
    val borderView: TextView

    val borderPaint: TextPaint

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Runs after the super constructor has applied the XML attributes, so the gravity and
        // pixel text size copied here are the inflated values.
        borderView = TextView(context)
        borderView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        borderView.setTextColor(Color.BLACK)
        borderView.gravity = gravity
        borderView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        borderPaint = borderView.paint
        // Default outline width of 2 pixels; callers can overwrite it through borderPaint.
        borderPaint.strokeWidth = 2f
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeJoin = Paint.Join.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        // draw border
        borderView.draw(canvas)
        // draw text
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        borderView.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        borderView.measure(widthMeasureSpec, heightMeasureSpec)
    }


    override fun setGravity(gravity: Int) {
        super.setGravity(gravity)
        // borderView is not yet assigned while the parent constructor runs
        @Suppress("UNNECESSARY_SAFE_CALL")
        borderView?.gravity = gravity
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        borderView.layoutParams = params
    }

    override fun setLineSpacing(add: Float, mult: Float) {
        super.setLineSpacing(add, mult)
        borderView.setLineSpacing(add, mult)
    }

    override fun setMaxWidth(maxPixels: Int) {
        super.setMaxWidth(maxPixels)
        borderView.maxWidth = maxPixels
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        borderView.setPadding(left, top, right, bottom)
    }

    // set text on both the view and its border
    fun setStrokeText(text: CharSequence) {
        super.setText(text)
        borderView.text = getText().toString()
    }

    // keep the border text size in step with the text size
    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        borderView.setTextSize(unit, size)
    }
}

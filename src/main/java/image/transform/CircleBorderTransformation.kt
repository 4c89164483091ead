/*
 * Copies the input onto a new bitmap of the same size and strokes a circle centred in it, then
 * recycles the input. Nothing is clipped, so the area outside the circle keeps the input's pixels.
 */
package image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import app.size.TransformationContext
import v6.Transformation

/**
 * A [Transformation] that applies a circular border to a Bitmap.
 */
public class CircleBorderTransformation(
    public val borderColor: Int,
    public val borderWidth: Float,
) : Transformation {

    override fun transform(input: Bitmap, context: TransformationContext): Bitmap {
        val output = Bitmap.createBitmap(input.width, input.height, input.config!!)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
        }
        canvas.drawBitmap(input, 0f, 0f, paint)
        paint.color = borderColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = borderWidth
        // Subtracting the full width before halving puts the stroke's outer edge on the shorter
        // side. For example, 200x100 with width 4 gives (100-4)/2=48, and the outer edge lies 50
        // from the centre.
        val radius = (minOf(input.width, input.height) - borderWidth) / 2
        canvas.drawCircle(input.width / 2f, input.height / 2f, radius, paint)
        // The input is freed after copying, so callers must not reuse it.
        if (!input.isRecycled) {
            input.recycle()
        }
        return output
    }

    /**
     * The key covers only colour and width, the two values that change the output for the same
     * input.
     */
    override fun key() = "circleBorderTransformation(borderColor=$borderColor, borderWidthPx=$borderWidth)"
}

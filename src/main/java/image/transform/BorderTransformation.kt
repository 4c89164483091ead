/*
 * Copies the input onto a new bitmap of the same size and strokes a rounded-rectangle border over
 * it in borderColor, with each corner's radius from CornerRadii. The input is then recycled, so
 * callers must not use it after transform returns. The cache key is built from the colour, the
 * width and the string form of the corner radii.
 */
package image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import app.size.TransformationContext
import v6.Transformation

/**
 * A [Transformation] that applies a border to a Bitmap.
 */
public class BorderTransformation(
    public val borderColor: Int,
    public val borderWidth: Float,
    public val cornerRadius: CornerRadii
) : Transformation {

    override fun transform(input: Bitmap, context: TransformationContext): Bitmap {
        val output = Bitmap.createBitmap(input.width, input.height, input.config!!)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        paint.style = Paint.Style.FILL
        // do copy bitmap
        canvas.drawBitmap(input, 0f, 0f, paint)

        paint.color = borderColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = borderWidth
        val path = Path()
        // addRoundRect takes an x and y radius per corner in the order top-left, top-right,
        // bottom-right, bottom-left. Both values repeat here, so corners are circular arcs.
        val cornerRadii = floatArrayOf(
            cornerRadius.topLeft, cornerRadius.topLeft,
            cornerRadius.topRight, cornerRadius.topRight,
            cornerRadius.bottomRight, cornerRadius.bottomRight,
            cornerRadius.bottomLeft, cornerRadius.bottomLeft,
        )
        // A stroke is centred on its path, so insetting by half the width keeps it inside the
        // bitmap. For example, width 4 puts the rectangle at 2 from each edge and the stroke
        // covers 0 to 4.
        val contentRect = borderWidth / 2
        path.addRoundRect(
            RectF(contentRect, contentRect, input.width - contentRect, input.height - contentRect),
            cornerRadii,
            Path.Direction.CW,
        )
        canvas.drawPath(path, paint)
        // The input is freed here because only the new output bitmap is handed back.
        if (!input.isRecycled) {
            input.recycle()
        }
        return output
    }

    /**
     * Two CornerRadii values share a key only when their string forms match.
     */
    override fun key() = "borderTransformation(" +
            "borderColor=$borderColor, " +
            "borderWidthPx=$borderWidth, " +
            "cornerRadius=$cornerRadius" +
            ")"
}

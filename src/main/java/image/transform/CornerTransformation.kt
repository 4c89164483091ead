package image.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import app.size.TransformationContext
import v6.Transformation

/**
 * A [Transformation] that rounds each corner of a Bitmap by its own radius in px (0 leaves the
 * corner square), in the order top-left, top-right, bottom-left, bottom-right.
 */
public class CornerTransformation(
    public val topLeft: Float,
    public val topRight: Float,
    public val bottomLeft: Float,
    public val bottomRight: Float
) : Transformation {

    override fun transform(input: Bitmap, context: TransformationContext): Bitmap {
        val output = Bitmap.createBitmap(input.width, input.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        paint.shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // addRoundRect takes the radii clockwise from the top-left corner.
        val radii = floatArrayOf(
            topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft
        )
        val path = Path()
        path.addRoundRect(RectF(0f, 0f, input.width.toFloat(), input.height.toFloat()), radii, Path.Direction.CW)
        Canvas(output).drawPath(path, paint)
        return output
    }

    override fun key() = "cornerTransformation($topLeft, $topRight, $bottomLeft, $bottomRight)"
}

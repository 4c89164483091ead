/*
 * Produces a blurred copy of a Bitmap in two steps. The input is first drawn, shrunk by sampling,
 * into a new bitmap. RenderScript's intrinsic blur then runs over that smaller bitmap, writing the
 * result back into it. The returned bitmap keeps the reduced size and the input is not recycled.
 * key() holds only radius and sampling, while equals and hashCode also compare the context.
 */
package image.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import app.size.TransformationContext
import v6.Transformation

/**
 * A [Transformation] that creates a blurred version of a Bitmap.
 *
 * @property radius Blur radius. Must be within the range 0-25.
 * @property sampling Factor by which the source image is scaled down before it is blurred.
 */
public class BlurTransformation(
    private val context: Context,
) : Transformation {

    /**
     * Fixed values, so every instance blurs with radius 10 on a half-size image.
     */
    public val radius: Float = 10f
    public val sampling: Float = 2f

    init {
        // With radius fixed at 10f this check always passes, but it keeps the 0 to 25 limit the
        // blur script accepts.
        require(radius in 0.0..25.0) { "radius must be in [0, 25]." }
    }

    override fun transform(input: Bitmap, context: TransformationContext): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // Integer truncation sets the size, for example 1001x600 with sampling 2 gives 500x300.
        // The input must have a non-null config or the assertion throws.
        val output = Bitmap.createBitmap(
            (input.width / sampling).toInt(),
            (input.height / sampling).toInt(),
            input.config!!,
        )
        Canvas(output).apply {
            val scale = 1 / sampling
            // Scaling the canvas by 0.5 makes the full input, drawn at the origin, fit exactly
            // into the smaller output.
            scale(scale, scale)
            drawBitmap(input, 0f, 0f, paint)
        }

        var rs: RenderScript? = null
        var inAllocation: Allocation? = null
        var outAllocation: Allocation? = null
        var blur: ScriptIntrinsicBlur? = null

        try {
            rs = RenderScript.create(this.context)
            // The allocation is built from output and the result is copied back into it, so output
            // is both source and destination of the blur.
            inAllocation = Allocation.createFromBitmap(rs, output, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
            outAllocation = Allocation.createTyped(rs, inAllocation.type)
            // The script is created for four-channel 8-bit pixels, so the bitmap's config must
            // match that layout.
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            blur.setRadius(radius)
            blur.setInput(inAllocation)
            blur.forEach(outAllocation)
            outAllocation.copyTo(output)
        } finally {
            rs?.destroy()
            inAllocation?.destroy()
            outAllocation?.destroy()
            blur?.destroy()
        }
        return output
    }

    override fun key() = "${BlurTransformation::class.java.name}-$radius-$sampling"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is BlurTransformation) {
            if (context == other.context && radius == other.radius && sampling == other.sampling) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var result = context.hashCode()
        // toBits() turns each Float into its Int bit pattern so it can be mixed into the hash.
        result = result * 31 + radius.toBits()
        result = result * 31 + sampling.toBits()
        return result
    }

    override fun toString(): String =
        "BlurTransformation(context=$context, radius=$radius, sampling=$sampling)"
}

package v6

import android.graphics.Bitmap
import app.size.TransformationContext

/**
 * A change applied to a loaded picture before it is shown (blur, border ...); [key] tells apart
 * two transformations in the image cache.
 */
interface Transformation {
    fun key(): String

    fun transform(input: Bitmap, context: TransformationContext): Bitmap
}

/*
 * Reports a square size from the screen's display metrics; two providers are equal when they hold
 * equal contexts.
 */
package app.size

import android.content.Context
import kotlin.math.max

public class ScreenSizeProvider(
    private val context: Context,
) : SizeProvider {

    override suspend fun load(): TransformationContext {
        val displayMetrics = context.resources.displayMetrics
        // The larger dimension serves as both width and height, so a 1080×2400 display yields 2400
        // by 2400 in either orientation.
        val pixels = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val size = FixedSize(pixels)
        return TransformationContext(size, size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ScreenSizeProvider && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()
}

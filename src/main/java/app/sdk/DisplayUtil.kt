package app.sdk

import android.content.Context
import kotlin.math.roundToInt

/**
 * Density conversions: dp to pixels of the context's display.
 */
object DisplayUtil {

    @JvmStatic
    fun dpToPxFloat(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = roundToInt(dpToPxFloat(context, dp))

    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int = dpToPx(context, dp.toFloat())

    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}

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

    /** A message time: hours and minutes for today, the date for an earlier day. */
    @JvmStatic
    fun formatTime(timeMillis: Long): String {
        val now = java.util.Calendar.getInstance()
        val then = java.util.Calendar.getInstance().apply { timeInMillis = timeMillis }
        val sameDay = now.get(java.util.Calendar.YEAR) == then.get(java.util.Calendar.YEAR) &&
            now.get(java.util.Calendar.DAY_OF_YEAR) == then.get(java.util.Calendar.DAY_OF_YEAR)
        val pattern = if (sameDay) "HH:mm" else "MM-dd"
        return java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(then.time)
    }
}

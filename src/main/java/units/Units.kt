package units

import android.content.Context
import app.sdk.DisplayUtil

/** [dp] in pixels of this context's screen. */
fun Context.dpToPx(dp: Float): Int = DisplayUtil.dpToPx(this, dp)

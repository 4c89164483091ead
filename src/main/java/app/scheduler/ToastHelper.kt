package app.scheduler

import android.content.Context
import android.widget.Toast

/**
 * Short toasts from a string resource or a text.
 */
object ToastHelper {
    @JvmStatic
    fun show(resId: Int, context: Context) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    /** Nothing shows without a context (no activity in front). */
    @JvmStatic
    fun show(context: Context?, text: String?) {
        context ?: return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showMessage(context: Context?, text: String?) = show(context, text)

    @JvmStatic
    fun showMessageRes(resId: Int, context: Context) = show(resId, context)

    @JvmStatic
    fun showToastRes(resId: Int, context: Context) = show(resId, context)
}

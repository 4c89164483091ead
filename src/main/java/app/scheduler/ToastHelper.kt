package app.scheduler

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Short toasts, from a text or a string resource. Nothing shows without a context (no activity in front).
 */
object ToastHelper {

    /** The Toast field that a patched toast would reach by reflection; none is patched here. */
    @JvmField
    val toastField: java.lang.reflect.Field? = null

    @JvmStatic
    fun show(resId: Int, context: Context) {
        // The RTM call listener's "no match found" comes on the SDK's own thread, which has no
        // looper to show a toast from: it is shown from the main one.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { show(resId, context) }
            return
        }
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(context: Context?, text: CharSequence?) {
        if (context == null) {
            return
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(context: Context?, text: CharSequence?) = show(context, text)

    @JvmStatic
    fun showMessage(context: Context?, text: CharSequence?) = show(context, text)

    @JvmStatic
    fun showMessageRes(resId: Int, context: Context) = show(resId, context)

    /** [duration] is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    @JvmStatic
    fun showMessageRes(context: Context?, resId: Int, duration: Int) {
        if (context == null) {
            return
        }
        Toast.makeText(context, resId, duration).show()
    }

    @JvmStatic
    fun showRes(resId: Int, context: Context?) = showMessageRes(context, resId, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showResource(resId: Int, context: Context?) = showRes(resId, context)

    @JvmStatic
    fun showToastRes(resId: Int, context: Context?) = showRes(resId, context)
}

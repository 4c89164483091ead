/*
 * Sets view visibility, online-status dots, VIP frames and debounced click handlers. The top-level
 * functions do the work, and the AudioRecordHelper object passes each call through to them so
 * callers can name the class.
 */
package navigation

import android.view.View
import android.widget.ImageView
import app.common.debounceClick
import callbacks.DefaultCallbacks
import com.parax.chat.maker.lite.R

/**
 * Built on the first read of value, not when the file loads.
 */
val defaultCallbacks = lazy(DefaultCallbacks.initializer)

fun hide(view: View) {
    view.visibility = View.GONE
}

fun makeInvisible(view: View) {
    view.visibility = View.INVISIBLE
}

/**
 * Status 3 shows the online dot and 2 the busy dot, and any other value, including 0 or negative
 * ones, shows the offline dot.
 */
fun setOnlineStatus(view: ImageView, status: Int) {
    when(status) {
        3 -> view.setImageResource(R.drawable.ic_point_online)
        2 -> view.setImageResource(R.drawable.ic_point_busy)
        else -> view.setImageResource(R.drawable.ic_point_offline)
    }
}

/**
 * The delay is passed unchanged to debounceClick.
 */
fun setClickAction(delay: Long, view: View, action: (View) -> Unit) {
    debounceClick(delay, view, action)
}

fun setVipBadge(view: ImageView, vip: Int, showCheck: Boolean) {
    when {
        // A level of zero or less hides the frame even when showCheck is true, and INVISIBLE keeps
        // the space it takes in the layout.
        !showCheck || vip <= 0 -> makeInvisible(view)
        else -> {
            view.visibility = View.VISIBLE
            when (vip) {
                1 -> view.setImageResource(R.drawable.img_head_vip1)
                2 -> view.setImageResource(R.drawable.img_head_vip2)
                3 -> view.setImageResource(R.drawable.img_head_vip3)
            }
        }
    }
}

fun show(view: View) {
    view.visibility = View.VISIBLE
}

/** The view helpers above under their class name, as the callers name them (AudioRecordHelper.hide ...). */
object AudioRecordHelper {
    /**
     * JvmStatic lets Java callers call these as static methods.
     */
    @JvmStatic
    fun hide(view: View) = navigation.hide(view)

    @JvmStatic
    fun makeInvisible(view: View) = navigation.makeInvisible(view)

    @JvmStatic
    fun setClickAction(delay: Long, view: View, action: (View) -> Unit) = navigation.setClickAction(delay, view, action)

    /**
     * goneView gives up the view's space (GONE), while hideView keeps it (INVISIBLE).
     */
    @JvmStatic
    fun goneView(view: View) = navigation.hide(view)

    @JvmStatic
    fun hideView(view: View) = navigation.makeInvisible(view)

    @JvmStatic
    fun showView(view: View) = navigation.show(view)

    /** The VIP frame of level [vipLevel], shown only for a VIP. */
    @JvmStatic
    fun setVipBorder(view: ImageView, vipLevel: Int, isVip: Boolean) = navigation.setVipBadge(view, vipLevel, isVip)
}

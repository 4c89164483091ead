package vip

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of item_vip_equity: one VIP benefit (icon, title, description). */
class ItemVipEquityBinding(
    private val rootView: LinearLayout,
    @JvmField val ivPic: ImageView,
    @JvmField val tvDesc: TextView,
    @JvmField val tvTitle: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

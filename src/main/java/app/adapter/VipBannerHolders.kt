package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.parax.chat.maker.lite.R

/** The views of item_vip_store_banner: the banner's picture. */
class VipStoreBannerBinding(val root: View) {
    val ivBanner: ImageView = root.findViewById<ImageView>(R.id.iv_banner)!!
}

/** A picture page of VipBannerAdapter (type 0). */
class BannerHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = VipStoreBannerBinding(view)
}

/** The views of item_vip_store_banner_power: one VIP benefit's icon, title and description. */
class VipStoreBannerPowerBinding(val root: View) {
    val ivIcon: ImageView = root.findViewById<ImageView>(R.id.iv_icon)!!
    val tvTitle: TextView = root.findViewById<TextView>(R.id.tv_title)!!
    val tvDesc: TextView = root.findViewById<TextView>(R.id.tv_desc)!!
}

/** A benefit page of VipBannerAdapter (type 1). */
class PowerBannerHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = VipStoreBannerPowerBinding(view)
}

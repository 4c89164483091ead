/*
 * Inflates the VIP store layout and keeps its close icon, banner, product list and continue button
 * as typed properties.
 */
package databinding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.parax.chat.maker.lite.R
import com.youth.banner.Banner

/** The views of layout activity_vip_store (VipStoreActivity). */
class VipStoreBinding(
    private val rootView: LinearLayout,
    val ivClose: ImageView,
    val bannerEquity: Banner<*, *>,
    val rvProduct: RecyclerView,
    val tvContinue: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): VipStoreBinding {
            // Inflated without a parent and not attached, so the caller installs the root itself.
            val root = inflater.inflate(R.layout.activity_vip_store, null, false) as LinearLayout
            // Each !! throws at once if its id is not found in the inflated tree.
            return VipStoreBinding(
                root, root.findViewById<ImageView>(R.id.iv_vip_store_close)!!,
                root.findViewById<Banner<*, *>>(R.id.banner_vip_store_equity)!!,
                root.findViewById<RecyclerView>(R.id.rv_vip_store_product)!!,
                root.findViewById<TextView>(R.id.tv_vip_store_continue)!!
            )
        }
    }
}

package app.binding2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.VipBannerAdapter
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

/**
 * Binding of dialog_store_20200, the VIP pop-up (app.flow.VipStoreDialog), under the names the dialog
 * reads: the benefits banner, the continue button, the banner's indicator, the close button and the
 * VIP product list.
 */
@Suppress("UNCHECKED_CAST")
class VipPopBinding(
    private val rootView: LinearLayout,
    banner: Banner<*, *>,
    @JvmField val titleFrame: FrameLayout,
    @JvmField val titleText: CircleIndicator,
    @JvmField val backIcon: ImageView,
    @JvmField val titleBar: RecyclerView,
) : ViewBinding {
    @JvmField
    val moreIcon: Banner<Any, VipBannerAdapter> = banner as Banner<Any, VipBannerAdapter>

    override fun getRoot(): View = rootView
}

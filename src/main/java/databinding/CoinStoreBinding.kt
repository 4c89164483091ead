/*
 * Holds the views of the coin store screen for typed access. Each property is a view from the
 * layout, and getRoot returns the RelativeLayout they sit in.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The views of layout activity_coin_store, as CoinStoreActivity.createViewBinding looks them up. */
class CoinStoreBinding(
    private val rootView: RelativeLayout,
    val flTitle: FrameLayout,
    val ivNavBack: ImageView,
    val ivNavRecord: ImageView,
    val ivVipTriangle: ImageView,
    val rvExtraProduct: RecyclerView,
    val rvProduct: RecyclerView,
    val tvBalance: TextView,
    val tvCustomer: TextView,
    val tvExtraTitle: TextView,
    val vSplit: View
) : ViewBinding {
    /**
     * Narrows ViewBinding's View return type to RelativeLayout.
     */
    override fun getRoot(): RelativeLayout = rootView
}

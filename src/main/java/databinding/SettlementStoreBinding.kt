/*
 * Inflates the settlement store layout and keeps six of its views as typed properties. inflate
 * builds the tree once, finds each view by id and passes the views to the constructor in parameter
 * order.
 */
package databinding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.parax.chat.maker.lite.R

/** The views of layout activity_settlement_store (SettlementStoreActivity). */
class SettlementStoreBinding(
    private val rootView: LinearLayout,
    val ivClose: ImageView,
    val ivSupport: ImageView,
    val tvProduct: TextView,
    val tvPrice: TextView,
    val rvPayment: RecyclerView,
    val tvPay: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): SettlementStoreBinding {
            // Inflated without a parent and not attached, so the caller installs the returned root
            // itself. The cast holds only while the layout's root is a LinearLayout.
            val root = inflater.inflate(R.layout.activity_settlement_store, null, false) as LinearLayout
            // Each !! throws at once if its id is not found in the inflated tree.
            return SettlementStoreBinding(
                root, root.findViewById<ImageView>(R.id.iv_settlement_close)!!,
                root.findViewById<ImageView>(R.id.iv_settlement_support)!!,
                root.findViewById<TextView>(R.id.tv_settlement_product)!!,
                root.findViewById<TextView>(R.id.tv_settlement_price)!!,
                root.findViewById<RecyclerView>(R.id.rv_settlement_payment)!!,
                root.findViewById<TextView>(R.id.tv_settlement_pay)!!
            )
        }
    }
}

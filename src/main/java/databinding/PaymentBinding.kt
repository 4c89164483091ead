package databinding

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The views of one pay channel row, layout item_settlement_store (PaymentAdapter). */
class PaymentBinding(
    private val rootView: ConstraintLayout,
    val cbSelect: CheckBox,
    val ivPayment: ImageView,
    val tvName: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

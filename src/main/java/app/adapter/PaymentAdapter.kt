/*
 * Shows payment methods as selectable rows and reports which one the user picks. createViewHolder
 * inflates each row and wraps its views in a PaymentBinding. bindItem fills in each Payment's name
 * and icon. It checks the box only on the row whose position equals selectedIndex. A tap on a row
 * updates selectedIndex, redraws every row so the check mark moves, and then passes the Payment to
 * clickListener.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.PaymentBinding
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.pay.Payment
import app.convert.ImageLoader
import views.ViewFinder
import app.ui2.BaseMultiTypeAdapter
import app.ui2.BindingViewHolder
import androidx.viewbinding.ViewBinding as BaseBinding
import callback.Callback

class PaymentAdapter() : BaseMultiTypeAdapter(null) {
    /**
     * Position of the checked row, shared by every bound row; it starts at 0, so the first row
     * shows as checked before any tap.
     */
    var selectedIndex = 0
    /**
     * Receives the tapped Payment after the selection has moved; while null, a tap only changes
     * the selection.
     */
    var clickListener: Callback? = null

    override fun createViewHolder(
        context: Context?,
        parent: ViewGroup,
        inflater: LayoutInflater
    ): BindingViewHolder {
        val view = inflater.inflate(R.layout.item_settlement_store, parent, false)
        // id follows the lookup chain, so the error names the first view that is missing; if only
        // tv_name is absent, id is R.id.tv_name when the message is built.
        var id = R.id.cb_select
        val cbSelect = ViewFinder.findView(R.id.cb_select, view) as CheckBox?
        if (cbSelect != null) {
            id = R.id.iv_payment
            val ivPayment = ViewFinder.findView(R.id.iv_payment, view) as ImageView?
            if (ivPayment != null) {
                id = R.id.ll_payment
                // ll_payment is only checked for presence; it is not kept in the binding.
                if (ViewFinder.findView(R.id.ll_payment, view) as LinearLayout? != null) {
                    id = R.id.tv_name
                    val tvName = ViewFinder.findView(R.id.tv_name, view) as TextView?
                    if (tvName != null) {
                        // The cast requires the layout's root to be a ConstraintLayout, otherwise
                        // it throws ClassCastException.
                        val root = view as ConstraintLayout
                        val binding = PaymentBinding(root, cbSelect, ivPayment, tvName)
                        return BindingViewHolder(binding)
                    }
                }
            }
        }
        val message = "Missing required view with ID: " + view.resources.getResourceName(id)
        throw NullPointerException(message)
    }

    public override fun bindItem(
        index: Int,
        binding: BaseBinding,
        item: Any?
    ) {
        // Both casts assume the holder came from createViewHolder and the item is a Payment;
        // anything else throws ClassCastException.
        val mBinding = binding as PaymentBinding
        val item = item as Payment
        mBinding.tvName.text = item.name
        ImageLoader.loadImage(mBinding.ivPayment, item.icon, 0, 0)
        // Positions are unique, so at most one row is checked after each full redraw.
        val checked = index == selectedIndex
        mBinding.cbSelect.isChecked = checked
        // The listener is replaced on every bind and captures the index from that bind.
        mBinding.root.setOnClickListener {
            // As profile.adapter.DelegateClickListener's payment kind: select this row, redraw all
            // rows, hand the payment on.
            selectedIndex = index
            // Rebinding from 0 to itemCount reaches the previously checked row too, so its box
            // clears when it compares its index against the new selectedIndex.
            notifyItemRangeChanged(0, itemCount)
            clickListener?.invoke(item)
        }
    }

}

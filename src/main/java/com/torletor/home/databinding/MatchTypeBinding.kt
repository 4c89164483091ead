/*
 * Holds the seven views of one match type row in typed fields, so callers need no lookups of their
 * own; bind finds each child by id under the row view and passes them to the constructor in its
 * parameter order, with the row itself kept as the root.
 */
package com.torletor.home.databinding

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.parax.chat.maker.lite.R

/** View binding of item_match_type: one match type row (icon, name, price, VIP price, check box). */
class MatchTypeBinding(
    private val rootView: View,
    @JvmField val ivMatchType: ImageView,
    @JvmField val tvMatchType: TextView,
    @JvmField val ivPrice: ImageView,
    @JvmField val tvPrice: TextView,
    @JvmField val llVipPrice: LinearLayout,
    @JvmField val tvVipPrice: TextView,
    @JvmField val cbMatchSelect: CheckBox,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each lookup is forced with !!, so a layout that lacks any of these ids fails here with a
         * NullPointerException rather than when that field is first used.
         */
        @JvmStatic
        fun bind(view: View): MatchTypeBinding = MatchTypeBinding(
            view,
            view.findViewById(R.id.iv_match_type)!!,
            view.findViewById(R.id.tv_match_type)!!,
            view.findViewById(R.id.iv_price)!!,
            view.findViewById(R.id.tv_price)!!,
            view.findViewById(R.id.ll_vip_price)!!,
            view.findViewById(R.id.tv_vip_price)!!,
            view.findViewById(R.id.cb_match_select)!!,
        )
    }
}

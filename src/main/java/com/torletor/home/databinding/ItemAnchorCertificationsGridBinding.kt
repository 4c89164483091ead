/*
 * Holds a grid cell's root with its icon and title views, found by id once in bind.
 */
package com.torletor.home.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.parax.chat.maker.lite.R

/** View binding of item_anchor_certifications_grid: a certification as a grid cell (icon and title). */
class ItemAnchorCertificationsGridBinding(
    private val rootView: View,
    @JvmField val ivCertifications: ImageView,
    @JvmField val contentText: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The ids are those of the full-width row's binding minus tv_desc. A missing id throws at
         * its !!.
         */
        @JvmStatic
        fun bind(view: View): ItemAnchorCertificationsGridBinding = ItemAnchorCertificationsGridBinding(
            view,
            view.findViewById<ImageView>(R.id.iv_certifications)!!,
            view.findViewById<TextView>(R.id.tv_content)!!,
        )
    }
}

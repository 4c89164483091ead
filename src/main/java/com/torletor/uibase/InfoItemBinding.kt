package com.torletor.uibase

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * Views of one InfoItemView row (layout view_info_item): the left label, the right value, the
 * arrow and the optional pictures, and the bottom divider.
 */
class InfoItemBinding(
    val rootView: RelativeLayout,
    val profileImage: ImageView,
    val statusText: ImageView,
    val iconImage: ImageView,
    val topView: TextView,
    val bottomView: TextView,
    val divider: View,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

package com.torletor.home.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of item_video_tag: one tag of a video card (icon and text). */
class ItemVideoTagBinding(
    @JvmField val ivTagIcon: ImageView,
    @JvmField val tvTagName: TextView,
    private val rootView: View,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

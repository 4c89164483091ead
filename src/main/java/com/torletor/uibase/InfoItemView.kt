/*
 * Inflates a row layout into this RelativeLayout and gathers its required children into one
 * binding, throwing a NullPointerException that names the missing resource if any child is absent.
 * XML attributes then set the left text and the divider's visibility, and rightContent reads and
 * writes the right-hand text through the same binding.
 */
package com.torletor.uibase

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.parax.chat.maker.lite.R
import com.torletor.uibase.InfoItemBinding as MessageRowBinding
import views.ViewFinder

/**
 * 左右两边都有文响的控件
 */
class InfoItemView(context: Context, attrs: AttributeSet?)
    : RelativeLayout(context, attrs, 0) {

    @JvmField
    val binding: MessageRowBinding
    /**
     * Null never reaches the view: writing null stores an empty string, and reading gives an empty
     * string when the view or its text is null.
     */
    var rightContent: String?
        get() = binding.bottomView?.text?.toString() ?: ""
        set(value) {
            binding.bottomView?.text = value ?: ""
        }

    init {
        // Because this view is passed as root, inflate attaches the layout to it and returns it,
        // so the RelativeLayout cast below holds.
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.view_info_item, this)

        // 缺少必需的子控件时抛出异常
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        binding = MessageRowBinding(
            rootView = rootView as RelativeLayout,
            profileImage = ViewFinder.find(R.id.iv_avatar_border, rootView) as ImageView?
                ?: missingView(R.id.iv_avatar_border),
            statusText = ViewFinder.find(R.id.iv_enter, rootView) as ImageView?
                ?: missingView(R.id.iv_enter),
            iconImage = ViewFinder.find(R.id.iv_right_img, rootView) as ImageView?
                ?: missingView(R.id.iv_right_img),
            topView = ViewFinder.find(R.id.tv_left_content, rootView) as TextView?
                ?: missingView(R.id.tv_left_content),
            bottomView = ViewFinder.find(R.id.tv_right_content, rootView) as TextView?
                ?: missingView(R.id.tv_right_content),
            divider = ViewFinder.find(R.id.v_divider, rootView)
                ?: missingView(R.id.v_divider)
        )

        //设置属性
        context.obtainStyledAttributes(attrs, R.styleable.InfoItemView).apply {

            // Both values are copied out before recycle, so the array is released before the views
            // change; the divider stays visible unless index 0 is set to true.
            val leftContent = getString(1)
            val hideDivider = getBoolean(0, false)

            recycle()

            binding.topView?.text = leftContent
            binding.divider?.visibility = if (hideDivider)
                View.GONE else View.VISIBLE
        }
    }
}

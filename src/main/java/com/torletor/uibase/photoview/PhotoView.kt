package com.torletor.uibase.photoview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import gesture.ZoomAttacher

/**
 * An image view the user can pinch-zoom, double-tap zoom, drag and fling (the picture preview
 * pages); the gestures are a [ZoomAttacher]'s.
 */
class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private var zoomAttacher: ZoomAttacher? = null

    val attacher: ZoomAttacher
        get() = zoomAttacher ?: ZoomAttacher(this).also { zoomAttacher = it }

    init {
        attacher
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // null while the super constructor sets the layout's src
        zoomAttacher?.update()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        attacher.clickListener = l
    }

    override fun setOnLongClickListener(l: OnLongClickListener?) {
        attacher.longClickListener = l
    }
}

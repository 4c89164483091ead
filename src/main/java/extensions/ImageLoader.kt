package extensions

import android.widget.ImageView

/** Picture loading of the Yx list. */
object ImageLoader {
    /** The picture at [url] in [view], [placeholder] until it comes (and when it can't be had). */
    fun load(view: ImageView, url: String?, placeholder: Int, isCircle: Boolean = false) =
        image.ImageLoader.loadImage(view, url, placeholder, isCircle = isCircle)
}

package app.image

import android.graphics.BitmapFactory
import android.widget.ImageView
import java.net.URL
import kotlin.concurrent.thread

/**
 * Loads a picture from a URL into an ImageView: fetched and decoded off the main thread, then set
 * on the view if it still wants that URL. A failed load leaves the view as it was.
 */
object ImageLoader {
    @JvmStatic
    fun load(view: ImageView, url: String?) {
        view.tag = url
        if (url.isNullOrEmpty()) {
            return
        }
        thread(isDaemon = true) {
            val bitmap = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
                ?: return@thread
            view.post {
                if (view.tag == url) {
                    view.setImageBitmap(bitmap)
                }
            }
        }
    }

    /** Shows the placeholder, then the picture at [avatarUrl]. */
    @JvmStatic
    fun loadImage(imageView: ImageView, avatarUrl: String, placehoderResId: Int = 0, isRound: Boolean = false) {
        if (placehoderResId != 0) {
            imageView.setImageResource(placehoderResId)
        }
        load(imageView, avatarUrl)
    }

    /** Shows a picture of the app's own resources. */
    @JvmStatic
    fun loadImage(imageView: ImageView, resId: Int, placehoderResId: Int) {
        imageView.tag = null
        imageView.setImageResource(if (resId != 0) resId else placehoderResId)
    }
}

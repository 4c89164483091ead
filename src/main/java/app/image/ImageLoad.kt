package app.image

import android.graphics.BitmapFactory
import android.widget.ImageView
import java.net.URL
import java.util.concurrent.Executors

private val imageExecutor = Executors.newFixedThreadPool(2)

/**
 * Shows [placeholder] (when given), then the picture at [url], fetched off the main thread. A
 * failed fetch keeps what is shown; a view reused for another url meanwhile is not overwritten.
 */
fun ImageView.load(url: String?, placeholder: Int = 0) {
    if (placeholder != 0) {
        setImageResource(placeholder)
    }
    tag = url
    if (url.isNullOrEmpty()) {
        return
    }
    imageExecutor.execute {
        val bitmap = try {
            URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
        if (bitmap != null) {
            post {
                if (tag == url) {
                    setImageBitmap(bitmap)
                }
            }
        }
    }
}

package imageloader

import android.widget.ImageView
import image.ImageLoader
import v6.Transformation

/** The chat bubbles' pictures: [url] with corners of [corner] px, through [transformation] (a blur) when given. */
fun ImageView.loadImage(url: String?, placeholder: Int = 0, corner: Int = 0, transformation: Transformation? = null) {
    ImageLoader.loadRoundImage(this, url, placeholder, placeholder, radius = corner.toFloat(), transformation = transformation)
}

/** A video message's cover picture, loaded like [loadImage]. */
fun ImageView.loadVideoCover(url: String?, placeholder: Int = 0, corner: Int = 0, transformation: Transformation? = null) {
    loadImage(url, placeholder, corner, transformation)
}

package image

import android.widget.ImageView
import v6.Transformation

/** Shows [placeholder], then the picture at [url] with corners of [radius] px and [transformation] applied. */
fun ImageView.loadImage(url: String?, placeholder: Int = 0, radius: Int = 0, transformation: Transformation? = null) {
    ImageLoader.loadRoundImage(this, url, placeholder, placeholder, radius = radius.toFloat(), transformation = transformation)
}

/** Shows a video's cover frame (the server hands a picture url for it) as [loadImage] does. */
fun ImageView.loadVideoFrame(url: String?, radius: Int = 0, placeholder: Int = 0, transformation: Transformation? = null) {
    loadImage(url, placeholder, radius, transformation)
}

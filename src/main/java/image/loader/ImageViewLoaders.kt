package image.loader

import android.widget.ImageView
import app.convert.ImageLoader
import image.transform.BlurTransformation
import v6.Transformation

/**
 * Shows [placeholder], then the picture at [url] (round when [isCircle], changed by [blur] when
 * given); [error] if it can't be had.
 */
fun ImageView.loadImage(url: String?, placeholder: Int = 0, error: Int = placeholder, isCircle: Boolean = false, blur: Transformation? = null) {
    if (blur != null) {
        image.ImageLoader.loadImage(this, url, placeholder, error, isCircle, transformation = blur)
    } else {
        ImageLoader.loadImage(this, url, placeholder, error, isCircle)
    }
}

/** Shows the picture at [url] changed by [transform]. */
fun ImageView.loadImageWithTransform(url: String?, transform: Transformation) {
    image.ImageLoader.loadImage(this, url, transformation = transform)
}

/** Shows the picture at [url] as it is (a flag, an icon). */
fun ImageView.loadUrl(url: String?, placeholder: Int = 0, error: Int = placeholder) {
    ImageLoader.loadImage(this, url, placeholder, error)
}

/** Shows the picture at [url] with corners of [rx] px; [blur] is left to the image itself here. */
fun ImageView.loadRoundImage(
    url: String?,
    rx: Int = 0,
    placeholder: Int = 0,
    error: Int = placeholder,
    blur: BlurTransformation? = null
) {
    ImageLoader.loadRoundImage(this, url, placeholder, error, rx)
}

/** Shows a video's cover frame at [url] (the server hands a picture url for it) with corners of [rx] px. */
fun ImageView.loadVideoFrame(url: String?, rx: Int = 0, placeholder: Int = 0, blur: BlurTransformation? = null) {
    ImageLoader.loadRoundImage(this, url, placeholder, placeholder, rx)
}

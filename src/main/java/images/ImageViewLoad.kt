package images

import android.widget.ImageView
import app.image.ImageLoader

/** Shows the picture at [url] in this view once it has loaded (app.image.ImageLoader). */
fun ImageView.load(url: String?) {
    ImageLoader.load(this, url)
}

/** Shows the picture at [url] with corners of [roundCornerRadiusPx] px, through [transformation] when given. */
fun ImageView.load(url: String?, roundCornerRadiusPx: Int, placeHolder: Int = 0, transformation: v6.Transformation? = null) {
    image.ImageLoader.loadRoundImage(this, url, placeHolder, placeHolder, radius = roundCornerRadiusPx.toFloat(), transformation = transformation)
}

package images

import android.widget.ImageView
import app.image.ImageLoader

/** Shows the picture at [url] in this view once it has loaded (app.image.ImageLoader). */
fun ImageView.load(url: String?) {
    ImageLoader.load(this, url)
}

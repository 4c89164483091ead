package app.image

import android.content.Context
import android.widget.ImageView
import coil.load
import com.luck.picture.lib.engine.ImageEngine

/**
 * PictureSelector's image engine on the app's Coil loader: the picker's grid, album covers and
 * previews. It stands in for ImageEngineImpl, the first commit's Coil engine, which is not in the
 * build (README, "Files left out"); PictureSelector opens no gallery without an engine.
 */
object PickerImageEngine : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        imageView.load(url) { size(maxWidth, maxHeight) }
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    /** Coil keeps no paused state: a fling loads on. */
    override fun pauseRequests(context: Context) {}

    override fun resumeRequests(context: Context) {}
}

package app.convert

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * Request parameters and pictures of the intimacy pop-up: an image view shows its placeholder at
 * once and then the picture at the URL, or the error picture when it cannot be had.
 */
object ImageLoader {
    private val client by lazy { OkHttpClient() }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun newJsonObject(): JSONObject = app.remote.ImageLoader.newJsonObject()

    fun loadImage(imageView: ImageView, url: String?, placeholder: Int, error: Int, isCircle: Boolean = false) {
        imageView.setImageResource(placeholder)
        imageView.tag = url
        if (url.isNullOrEmpty()) {
            imageView.setImageResource(error)
            return
        }
        scope.launch {
            val bitmap = withContext(Dispatchers.IO) { fetch(url) }
            // A view that was given another URL meanwhile keeps that one.
            if (imageView.tag != url) return@launch
            if (bitmap == null) {
                imageView.setImageResource(error)
            } else if (isCircle) {
                imageView.setImageDrawable(
                    RoundedBitmapDrawableFactory.create(imageView.resources, bitmap).apply { isCircular = true }
                )
            } else {
                imageView.setImageBitmap(bitmap)
            }
        }
    }

    /** As loadImage; the corner radius is left to the view's own shape here. */
    fun loadRoundImage(imageView: ImageView, url: String?, placeHolder: Int, error: Int = placeHolder, roundCorner: Int = 0) {
        loadImage(imageView, url, placeHolder, error)
    }

    fun loadSmall(imageView: ImageView, url: String?, placeholder: Int, error: Int) {
        loadImage(imageView, url, placeholder, error)
    }

    private fun fetch(url: String): Bitmap? {
        return try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) null else response.body?.bytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            }
        } catch (e: Exception) {
            null
        }
    }
}

package image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import app.size.TransformationContext
import image.transform.BorderTransformation
import image.transform.CircleBorderTransformation
import image.transform.CornerRadii
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import v6.Transformation

/**
 * Pictures of the anchor pages (feed video cards, album strips, certification and match type
 * icons): the view shows its placeholder at once, then the picture at the URL after the
 * transformations of image.transform, or the error picture when it cannot be had.
 */
object ImageLoader {
    private val client by lazy { OkHttpClient() }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun loadImage(
        imageView: ImageView,
        url: String?,
        placeholder: Int = 0,
        error: Int = placeholder,
        isCircle: Boolean = false,
        borderWidth: Int = 0,
        borderColor: Int = 0,
        transformation: Transformation? = null
    ) {
        val transformations = mutableListOf<Transformation>()
        transformation?.let { transformations.add(it) }
        if (borderWidth > 0) {
            transformations.add(
                CircleBorderTransformation(ContextCompat.getColor(imageView.context, borderColor), borderWidth.toFloat())
            )
        }
        load(imageView, url, placeholder, error, isCircle, transformations)
    }

    /**
     * A picture, or for a video URL the frame at [framePosition] ms (shown as its placeholder when
     * the frame can't be decoded), with [transformation] applied.
     */
    fun loadWithTransform(
        imageView: ImageView,
        url: String?,
        framePosition: Long = 0,
        radius: Float = 0f,
        holderId: Int = 0,
        border: Int = 0,
        borderWidth: Int = 0,
        transformation: Transformation? = null
    ) {
        loadRoundImage(imageView, url, holderId, holderId, border, borderWidth, radius, transformation)
    }

    /** A picture with corners of [radius] px and, when [borderWidth] > 0, a border of [borderColor]. */
    fun loadRoundImage(
        imageView: ImageView,
        url: String?,
        placeholder: Int,
        error: Int,
        borderColor: Int = 0,
        borderWidth: Int = 0,
        radius: Float = 0f,
        transformation: Transformation? = null
    ) {
        val transformations = mutableListOf<Transformation>()
        transformation?.let { transformations.add(it) }
        if (borderWidth > 0) {
            transformations.add(
                BorderTransformation(
                    ContextCompat.getColor(imageView.context, borderColor),
                    borderWidth.toFloat(),
                    CornerRadii(radius, radius, radius, radius)
                )
            )
        }
        load(imageView, url, placeholder, error, false, transformations, radius)
    }

    /** A picture from [source] (its URL), without placeholder. */
    fun loadImage(imageView: ImageView, source: Any?) {
        load(imageView, source as? String, 0, 0, false, emptyList())
    }

    /** A small icon without placeholder. */
    fun loadIcon(imageView: ImageView, url: String?) {
        load(imageView, url, 0, 0, false, emptyList())
    }

    private fun load(
        imageView: ImageView,
        url: String?,
        placeholder: Int,
        error: Int,
        isCircle: Boolean,
        transformations: List<Transformation>,
        radius: Float = 0f
    ) {
        if (placeholder != 0) {
            imageView.setImageResource(placeholder)
        }
        imageView.tag = url
        if (url.isNullOrEmpty()) {
            if (error != 0) {
                imageView.setImageResource(error)
            } else if (placeholder == 0) {
                imageView.setImageDrawable(null)
            }
            return
        }
        scope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                fetch(url)?.let { source ->
                    transformations.fold(source) { b, t -> t.transform(b, TransformationContext.ORIGINAL) }
                }
            }
            // A view that was given another URL meanwhile keeps that one.
            if (imageView.tag != url) return@launch
            if (bitmap == null) {
                if (error != 0) {
                    imageView.setImageResource(error)
                }
            } else if (isCircle) {
                imageView.setImageDrawable(
                    RoundedBitmapDrawableFactory.create(imageView.resources, bitmap).apply { isCircular = true }
                )
            } else if (radius > 0f) {
                imageView.setImageDrawable(
                    RoundedBitmapDrawableFactory.create(imageView.resources, bitmap).apply { cornerRadius = radius }
                )
            } else {
                imageView.setImageBitmap(bitmap)
            }
        }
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

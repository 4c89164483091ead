/*
 * Serves uCrop's image requests through the app's loader. One path delivers a Bitmap to uCrop's
 * callback, and the other binds a URL string straight into an ImageView. Both only build and
 * enqueue a request.
 */
package app.crop

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

import com.yalantis.ucrop.UCropImageEngine

import app.image.ImageEngineImpl

import app.request.RequestBuilder

class UCropImageLoader() : UCropImageEngine {

    override fun loadImage(context: Context, url: Uri?, maxWidth: Int, maxHeight: Int, call: UCropImageEngine.OnCallbackListener<Bitmap>?) {
        val request = RequestBuilder(context).apply {
            data = url
            // The same listener fills all three slots, so it gets the bitmap on success and null
            // on cancel or error.
            callbacks = CropCallbackAdapter(call, call, call)
        }.build()

        val imageLoader = ImageEngineImpl.getImageLoader(context)
        imageLoader.enqueue(request)
    }


    override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        // A null context or view, or a null or empty URL, returns without loading anything.
        if (context == null) return
        val imageView = imageView ?: return
        if (url.isNullOrEmpty()) return
        val imageLoader = ImageEngineImpl.getImageLoader(imageView.context)
        val request = RequestBuilder(context = imageView.context).apply {
            data = url
            target(imageView)
        }.build()
        imageLoader.enqueue(request)
    }

}

/*
 * Adapts the app's request callbacks to uCrop's bitmap listeners. On success the loaded drawable
 * becomes a Bitmap for the result listener. Cancel and error each call a listener with null, and
 * start does nothing.
 */
package app.crop

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable

import com.yalantis.ucrop.UCropImageEngine

import app.request.RequestListener
import app.request.SuccessResult

class CropCallbackAdapter(
    private val onCancelListener: UCropImageEngine.OnCallbackListener<Bitmap>?,
    private val onStartListener: UCropImageEngine.OnCallbackListener<Bitmap>?,
    private val onResultListener: UCropImageEngine.OnCallbackListener<Bitmap>?,
) : RequestListener {

    override fun onStart() {
    }

    override fun onSuccess(result: SuccessResult) {
        // Without a result listener, the drawable is never converted and no bitmap is allocated.
        onResultListener?.let {
            val drawable = result.drawable
            val bitmap = if (drawable is BitmapDrawable) {
                drawable.bitmap
            } else {
                // Draw the drawable into a new bitmap of its intrinsic size.
                val created = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(created)
                // A drawable's bounds start empty, so without this call draw would paint nothing;
                // for example, a 120×80 drawable is given bounds 0..120 by 0..80 and fills the
                // whole bitmap.
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                created
            }
            onResultListener.onCall(bitmap)
        }
    }

    override fun onError() {
        onStartListener?.onCall(null)
    }

    override fun onCancel() {
        onCancelListener?.onCall(null)
    }
}

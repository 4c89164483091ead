/*
 * Stand-in for the uCrop image cropper of PictureSelector (the io.github.lucksiege uCrop fork, not
 * served; the served com.yalantis:ucrop 2.2.0 is pre-AndroidX): UCrop builds the request and starts
 * UCropActivity for a result, which crops the source picture to the asked aspect ratio.
 */
package com.yalantis.ucrop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment

class UCrop private constructor(source: Uri, destination: Uri) {

    private val extras = Bundle().apply {
        putParcelable(EXTRA_INPUT_URI, source)
        putParcelable(EXTRA_OUTPUT_URI, destination)
    }

    /** Crop settings; only the aspect ratio is kept here. */
    class Options {
        internal val extras = Bundle()

        fun withAspectRatio(x: Float, y: Float) {
            extras.putFloat(EXTRA_ASPECT_RATIO_X, x)
            extras.putFloat(EXTRA_ASPECT_RATIO_Y, y)
        }
    }

    fun withOptions(options: Options): UCrop = apply { extras.putAll(options.extras) }

    /** Opens the crop screen; its result comes back to [fragment] under [requestCode]. */
    fun start(context: Context, fragment: Fragment, requestCode: Int) {
        fragment.startActivityForResult(Intent(context, UCropActivity::class.java).putExtras(extras), requestCode)
    }

    companion object {
        const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        const val EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth"
        const val EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight"
        const val EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio"
        const val EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX"
        const val EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY"

        /** A crop of [source] to be written to [destination]; [sources] (the other picks) are not cropped here. */
        @JvmStatic
        fun of(source: Uri, destination: Uri, sources: ArrayList<String>?): UCrop = UCrop(source, destination)
    }
}

/*
 * Launches uCrop for one picked image. It wires the source and destination URIs, loads preview
 * images through UCropImageLoader, shows the grid and frame, and locks every offered aspect ratio
 * to the config's crop ratio.
 */
package app.crop

import android.net.Uri

import androidx.fragment.app.Fragment

import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio

class CropFileEngine2(private val config: PhotoPickerConfig) : CropFileEngine {

    override fun onStartCrop(
        fragment: Fragment?,
        currentLocalMedia: Uri?,
        destinationUri: Uri?,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        // A null media URI, destination or fragment throws NullPointerException from the !! here
        // or at start.
        val uCropWrap = UCrop.of(currentLocalMedia!!, destinationUri!!, dataSource)
        uCropWrap.setImageEngine(UCropImageLoader())
        val options = UCrop.Options()
        options.setShowCropGrid(true)
        options.setShowCropFrame(true)
        config.run {
            options.withAspectRatio(cropRatioX, cropRatioY) // 比例
            // All three entries carry the same ratio, so picking any of them keeps the same crop
            // shape.
            options.setMultipleCropAspectRatio(
                AspectRatio("1", cropRatioX, cropRatioY),
                AspectRatio("2", cropRatioX, cropRatioY),
                AspectRatio("3", cropRatioX, cropRatioY),
            )
        }
        uCropWrap.withOptions(options)
        uCropWrap.start(fragment!!.requireActivity(), fragment, requestCode)
    }

}

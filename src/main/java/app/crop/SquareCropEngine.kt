package app.crop

import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop

/**
 * PictureSelector's crop engine for avatars: uCrop cuts the picked picture square (1:1, the crop
 * ratio of PhotoPickerConfig) and the cut file comes back as the pick's cutPath. It stands in for
 * CropFileEngine2, which needs PhotoPickerConfig and ImageEngineImpl (not in the build, README).
 */
object SquareCropEngine : CropFileEngine {
    override fun onStartCrop(
        fragment: Fragment,
        currentLocalMedia: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        val options = UCrop.Options()
        options.withAspectRatio(1f, 1f)
        UCrop.of(currentLocalMedia, destinationUri, dataSource).withOptions(options)
            .start(fragment.requireActivity(), fragment, requestCode)
    }
}

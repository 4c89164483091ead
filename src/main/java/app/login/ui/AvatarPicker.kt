package app.login.ui

import app.crop.SquareCropEngine
import app.image.PickerImageEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.torletor.login.RegisterActivity

/**
 * Once storage permission is granted, opens the picture picker for one avatar image, cut square;
 * the pick comes back to RegisterActivity.onActivityResult (PictureConfig.CHOOSE_REQUEST), which
 * takes the cut file (cutPath).
 */
internal class AvatarPicker(private val activity: RegisterActivity) : (String) -> Unit {
    /** Set once the gallery is open: the callback runs once for each storage permission granted. */
    private var opened = false

    override fun invoke(permission: String) {
        if (opened) return
        opened = true
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(PickerImageEngine)
            .setCropEngine(SquareCropEngine)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setMaxSelectNum(1)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }
}

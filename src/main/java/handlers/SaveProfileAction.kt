package handlers

import app.crop.SquareCropEngine
import app.image.PickerImageEngine
import com.luck.picture.lib.basic.PictureSelector
import com.torletor.mine.ProfileActivity

/**
 * Runs once storage permission is granted: opens the gallery for one item of [mimeType] and
 * sets the editor's pick mode, so its onActivityResult crops and uploads an avatar ([crop], mode
 * 0x1bc) or uploads a photo or video to the album (mode 0x22b). The result comes back under
 * request code 188 (0xbc).
 */
class SaveProfileAction(
    private val activity: ProfileActivity,
    private val withVideo: Boolean,
    private val crop: Boolean,
    private val mimeType: Int,
) : (String) -> Unit {
    /** Set once the gallery is open: the callback runs once for each storage permission granted. */
    private var opened = false

    override fun invoke(permission: String) {
        if (opened) return
        opened = true
        activity.pickMode = if (crop) 0x1bc else 0x22b
        PictureSelector.create(activity)
            .openGallery(mimeType)
            .setImageEngine(PickerImageEngine)
            .setMaxSelectNum(1)
            .isDirectReturnSingle(true)
            .setCropEngine(if (crop) SquareCropEngine else null)
            .forResult(0xbc)
    }
}

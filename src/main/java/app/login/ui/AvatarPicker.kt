package app.login.ui

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.torletor.login.RegisterActivity

/**
 * Once storage permission is granted, opens the picture picker for one avatar image; the pick
 * comes back to RegisterActivity.onActivityResult (PictureConfig.CHOOSE_REQUEST).
 */
internal class AvatarPicker(private val activity: RegisterActivity) : (String) -> Unit {
    override fun invoke(permission: String) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setMaxSelectNum(1)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }
}

package handlers

import com.luck.picture.lib.config.SelectMimeType
import com.torletor.mine.ProfileActivity

/**
 * Callbacks of the profile editor's album grid: kind 0 is its add cell, which picks a photo or a
 * video (pick mode 0x22b) to upload to the album.
 */
class ProfileItemListener(private val activity: ProfileActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
            0 -> activity.saveProfile(false, true, SelectMimeType.ofAll())
        }
    }
}

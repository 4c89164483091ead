package handlers

import android.content.Intent
import app.profile.action.DeleteAlbum
import app.scheduler.ToastHelper
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.profile.ProfileAlbum
import com.torletor.mine.ProfileActivity
import com.torletor.mine.TagActivity
import image.loader.loadImage
import state.DeleteAlbumState
import state.LoadingState
import state.MyProfileState
import state.UpdateAgeState
import state.UpdateAlbumState
import state.UpdateAvatarState
import state.UpdateGenderState
import state.UpdateHeightState
import state.UpdateIntroState
import state.UpdateNickNameState

/**
 * Callbacks of the profile editor: 0 a tag was tapped (opens TagActivity, request 0x14d), 1 a
 * state of the view model (EditPresenter) to show, 2 an album item was tapped, 3 its remove button
 * (ProfileApi profile/album/delete), 4 it was long pressed, 5 storage permission was refused.
 * Kinds 2 and 4 do nothing: the media preview (MediaPreviewActivity) shows an anchor's album with
 * her call actions, not the user's own photos.
 */
class ProfileActionListener(private val activity: ProfileActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // TagActivity ends a save with RESULT_OK, on which request 0x14d reloads the profile.
            0 -> activity.startActivityForResult(Intent(activity, TagActivity::class.java), 0x14d)
            1 -> render(value)
            3 -> activity.viewModel.dispatch(DeleteAlbum(value as ProfileAlbum))
            5 -> ToastHelper.show(R.string.str_please_grant_permission, activity)
        }
    }

    private fun render(state: Any?) {
        val binding = activity.viewBinding
        when (state) {
            is MyProfileState -> state.profile?.let { profile ->
                activity.profileDetail = profile
                binding.itemNickName.rightContent = profile.name
                binding.itemGender.rightContent =
                    activity.getString(if (profile.gender == 2) R.string.str_female else R.string.str_male)
                binding.itemAge.rightContent = profile.age.toString()
                binding.itemHeight.rightContent = profile.height.orEmpty()
                binding.itemIntroduction.rightContent = profile.sign.orEmpty()
                binding.itemPortrait.binding.profileImage.loadImage(
                    profile.avatar, R.drawable.img_placehoder_round, isCircle = true
                )
                activity.photoAdapter?.setItems(profile.album)
                activity.tagAdapter?.let {
                    it.items.clear()
                    it.addItems(profile.tag.orEmpty())
                }
            }
            is LoadingState -> if (state.loading) {
                activity.loader.showDialog(activity, null)
            } else {
                activity.loader.dismissSafely()
            }
            is UpdateAgeState -> saved(state.success)
            is UpdateHeightState -> saved(state.success)
            is UpdateGenderState -> saved(state.success)
            is UpdateAvatarState -> saved(state.success)
            is UpdateNickNameState -> saved(state.success)
            is UpdateIntroState -> saved(state.success)
            is UpdateAlbumState -> saved(state.album != null)
            is DeleteAlbumState -> state.album?.let { activity.photoAdapter?.remove(it) }
        }
    }

    /** Tells the user whether the change was saved and, when it was, shows the profile anew. */
    private fun saved(success: Boolean) {
        ProfileActivity.showSaveResult(activity, success)
        if (success) {
            activity.loadProfile()
        }
    }
}

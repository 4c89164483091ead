package anchor.list

import android.widget.ImageView
import app.api.UserApi
import app.call.util.ApiCallWrapper
import app.call.util.CoroutineUtils
import app.image.ImageLoader
import app.provider.ActivityProvider
import app.remote.toJsonNode
import com.torletor.home.MatchSuccessActivity
import com.torletor.logic.http.response.user.UserDetail
import org.json.JSONObject

/**
 * Shows the user's own avatar on the match-success screen (the image that slides in from the
 * left).
 */
suspend fun SelfAvatarLoader(activity: MatchSuccessActivity) {
    val uid = ActivityProvider.userPreferences(activity).uid
    loadAvatar(uid, activity.viewBinding.imageView)
}

/**
 * Shows the avatar of the anchor [anchorId] on the match-success screen (the image that slides in
 * from the right).
 */
suspend fun UserAvatarLoader(anchorId: Long, activity: MatchSuccessActivity) {
    loadAvatar(anchorId, activity.viewBinding.secondImage)
}

/** The user's profile (UserApi userInfo) gives the avatar; a failed call leaves the image empty. */
private suspend fun loadAvatar(userId: Long, view: ImageView) {
    val response = ApiCallWrapper.call {
        CoroutineUtils.createService(UserApi::class.java).getUserInfo(JSONObject().put("id", userId).toJsonNode())
    }
    val detail = response.data as UserDetail? ?: return
    ImageLoader.load(view, detail.avatar)
}

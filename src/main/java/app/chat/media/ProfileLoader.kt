/*
 * Fetches the profile through uploadService and emits selected fields of it.
 */
package app.chat.media

import actionresult.ProfileInfo
import app.call.util.ApiCallWrapper
import app.remote.EmptyPostAltContinuation

internal suspend fun ChatViewModel.ProfileLoader() {
    // Success is not checked; a ProfileInfo is emitted only when the data is a non-null Profile.
    val result = ApiCallWrapper.call { EmptyPostAltContinuation(uploadService) as com.torletor.http.ApiResponse<*> }
    (result.data as com.torletor.logic.http.response.profile.Profile?)?.let { profile ->
        emit(ProfileInfo(profile.isVip, profile.vipLevel, profile.avatar, profile.isPaid))
    }
}

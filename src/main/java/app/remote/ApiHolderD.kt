package app.remote

import app.api.ProfileApi
import app.call.util.ApiCallWrapper
import app.call.util.CoroutineUtils
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.profile.CountDownData
import com.torletor.logic.http.response.profile.Profile

/**
 * Repository of the profile API.
 */
class ApiHolderD {
    val profileApi: ProfileApi by lazy { CoroutineUtils.createService(ProfileApi::class.java) }

    /** The pay pop-up's offer countdown (profile countDown): whether it shows, and its seconds. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getLeftTime(): ApiResponse<CountDownData> =
        ApiCallWrapper.safeCall { emptyPostSecondary() as ApiResponse<CountDownData> }

    /** The user's own profile (profile/info): name, avatar, VIP and balance. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getProfile(): ApiResponse<Profile> = EmptyPostAltContinuation(this) as ApiResponse<Profile>
}

package app.remote

import app.api.ProfileApi
import app.call.util.CoroutineUtils

/**
 * Repository of the profile API.
 */
class ApiHolderD {
    val profileApi: ProfileApi by lazy { CoroutineUtils.createService(ProfileApi::class.java) }
}

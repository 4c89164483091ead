/*
 * Gives the ProfileApi service, which CoroutineUtils creates on its first read.
 */
package repo

import app.api.ProfileApi
import app.call.util.CoroutineUtils

class ProfileRepository {
    val profileApi: ProfileApi by lazy { CoroutineUtils.createService(ProfileApi::class.java) }
}

/*
 * A UserEvent subtype that carries the user's Profile, which may be null.
 */
package state

import com.torletor.logic.http.response.profile.Profile

data class MeUserState(val userInfo: Profile?) : UserEvent()

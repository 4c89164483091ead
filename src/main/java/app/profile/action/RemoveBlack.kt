package app.profile.action

import com.torletor.logic.http.response.list.BlackUser
import hm.z_2

/**
 * Carries the BlackUser to remove; equal users give equal actions.
 */
data class RemoveBlack(val user: BlackUser) : z_2()

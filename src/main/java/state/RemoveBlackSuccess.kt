/*
 * A BlackUserEvent subtype that carries the BlackUser who was removed.
 */
package state

import com.torletor.logic.http.response.list.BlackUser

data class RemoveBlackSuccess(val user: BlackUser) : BlackUserEvent()

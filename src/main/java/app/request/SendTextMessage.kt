/*
 * Value request for sending a typed text message from uid to peerId.
 */
package app.request

import app.request.ViewModelScopes

data class SendTextMessage(val uid: Long, val peerId: Long, val message: String): ViewModelScopes()

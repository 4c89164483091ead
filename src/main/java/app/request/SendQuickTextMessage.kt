/*
 * Value request for sending a quick text message from uid to peerId.
 */
package app.request

import app.request.ViewModelScopes

data class SendQuickTextMessage(val uid: Long, val peerId: Long, val message: String): ViewModelScopes()

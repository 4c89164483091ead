/*
 * Value request for sending an image file from uid to peerId.
 */
package app.request

import app.request.ViewModelScopes
import java.io.File

data class SendImageMessage(val uid: Long, val peerId: Long, val file: File): ViewModelScopes()

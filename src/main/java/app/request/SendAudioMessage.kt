/*
 * Value request for sending an audio file with its duration between users.
 */
package app.request

import app.request.ViewModelScopes
import java.io.File

data class SendAudioMessage(val uid: Long, val peerId: Long, val file: File, val duration: Int): ViewModelScopes()

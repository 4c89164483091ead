/*
 * Value request holding message id, video id, anchor id and type to unlock.
 */
package app.request

import app.request.ViewModelScopes

data class UnlockStrangeMsg(val messageId: String, val videoId: Int, val anchorId: Long, val type: String): ViewModelScopes()

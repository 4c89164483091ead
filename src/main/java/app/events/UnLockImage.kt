package app.events

/** Posted on EventEmitter when the user confirms unlocking a blurred chat message (the unlock dialog). */
data class UnLockImage(val messageId: String, val videoId: Int, val type: String)

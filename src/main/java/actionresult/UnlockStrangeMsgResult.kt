/*
 * Reports a success flag together with a message id and a video URL, both nullable.
 */
package actionresult

data class UnlockStrangeMsgResult(
    val result: Boolean,
    val messageId: String?,
    val videoUrl: String?
) : UserActionResult()

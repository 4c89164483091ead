/*
 * Holds a lock flag, a code string and a count of free messages left, as a UserActionResult.
 */
package actionresult

data class SingleChatLock(
    val isLock: Boolean,
    val code: String,
    val leftFreeMsg: Int,
) : UserActionResult()

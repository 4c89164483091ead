/*
 * Wraps a nullable QuickChatUp response as a UserActionResult.
 */
package actionresult

import com.torletor.logic.http.response.user.QuickChatUp

data class UserChatUp(
    val quickChatUp: QuickChatUp?
) : UserActionResult()

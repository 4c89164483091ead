package actionresult

import com.torletor.logic.http.response.user.UserDetail

/**
 * Result carrying the anchor user's details; null when none are available.
 */
data class AnchorInfo(
    val anchorInfo: UserDetail?
) : UserActionResult()

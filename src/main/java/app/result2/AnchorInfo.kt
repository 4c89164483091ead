package app.result2

import com.torletor.logic.http.response.user.UserDetail

/**
 * 主播信息
 */
data class AnchorInfo(
    val anchorInfo: UserDetail?
):AnchorResult()

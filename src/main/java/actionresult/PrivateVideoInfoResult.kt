/*
 * Wraps a non-null PrivateVideoInfo as a VideoActionResult, so the info can never be absent.
 */
package actionresult

import com.torletor.logic.http.response.message.PrivateVideoInfo

data class PrivateVideoInfoResult(
    val info: PrivateVideoInfo
) : VideoActionResult()

/*
 * Posts one video id to the server and always reports the outcome to the repository as an
 * UnlockPrivateVideoResult, with false for a failed call.
 */
package app.chat.media

import app.call.util.ApiCallWrapper
import app.json.createJsonObject
import app.remote.JsonPostViaValueContinuation
import actionresult.UnlockPrivateVideoResult
import com.torletor.http.ApiResponse

class VideoAccessChecker(
    private val repository: ChatMessageAction,
    private val videoId: String
) {
    suspend fun check() {
        val apiHolder = repository.apiHolder
        val params = createJsonObject()
        params.put("video_id", videoId)
        val res = ApiCallWrapper.call { JsonPostViaValueContinuation(apiHolder, params) as ApiResponse<*> }
        // Only the success flag of the call is used as the unlock state, and no response data is
        // read.
        val isUnlocked = res.isSuccess
        repository.handleResult(UnlockPrivateVideoResult(isUnlocked))
    }
}

/*
 * Asks the server for details of one private video by its id and, only when the call succeeds,
 * hands them to the repository wrapped as a PrivateVideoInfoResult. A failed call reports nothing
 * to the repository.
 */
package app.chat.media

import app.call.util.ApiCallWrapper
import app.json.createJsonObject
import app.remote.jsonPostLazyValue
import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.message.PrivateVideoInfo
import actionresult.PrivateVideoInfoResult

class PrivateVideoFetcher(
    private val repository: ChatMessageAction,
    private val videoId: String
) {
    suspend fun fetch() {
        val apiHolder = repository.apiHolder
        val params = createJsonObject()
        params.put("video_id", videoId)
        val res = ApiCallWrapper.call { apiHolder.jsonPostLazyValue(params) as ApiResponse<*> }
        if (res.isSuccess) {
            // The data is force-unwrapped and cast, so a success carrying null or another type
            // throws instead of being reported.
            val info = res.data!! as PrivateVideoInfo
            repository.handleResult(PrivateVideoInfoResult(info))
        }
    }
}

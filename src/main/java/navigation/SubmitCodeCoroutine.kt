/*
 * Wraps the code in a JSON object under the key "code" and sends it through ApiCallWrapper, with
 * ChatLauncher.threadPool passed to JsonRequestKA.
 */
package navigation

import app.remote.jsonRequestKA as JsonRequestKA
import app.call.util.ApiCallWrapper
import app.remote.ImageLoader

object SubmitCodeCoroutine {

    /**
     * Sends the given code as a JSON request.
     */
    suspend fun submitCode(pid: String) {
        ChatLauncher.threadPool.apply {
            val json = ImageLoader.newJsonObject().apply {
                put("code", pid)
            }
            ApiCallWrapper.call { JsonRequestKA(this, json) as com.torletor.http.ApiResponse<*> }
        }
    }
}

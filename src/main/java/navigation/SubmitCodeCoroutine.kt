package navigation

import app.remote.JsonRequestKA
import app.call.util.ApiCallWrapper
import image.ImageLoader

object SubmitCodeCoroutine {

    /**
     * Sends the given code as a JSON request.
     */
    suspend fun submitCode(pid: String) {
        ChatLauncher.threadPool.apply {
            val json = ImageLoader.createJson().apply {
                put("code", pid)
            }
            // Inside apply, this is ChatLauncher.threadPool, which is handed to the request.
            ApiCallWrapper.call(JsonRequestKA(this, json, null))
        }
    }
}

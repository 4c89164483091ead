/*
 * Sends a greeting to one user by posting a JSON form that carries the user's id, then reports the
 * returned greeting text to the view model.
 */
package app.feed

import app.call.util.ApiCallWrapper
import app.remote.SayHiRequest
import app.result2.SayHiSuccess
import com.torletor.logic.http.response.behavior.SayHiResponse
import app.remote.ImageLoader

class SayHiAction(
    private val repository: FeedViewModel,
    private val userId: Long,
) {
    suspend operator fun invoke() {
        val settings = repository.settings.value
        val requestForm = ImageLoader.newJsonObject().apply {
            put("id", userId)
        }
        val response = ApiCallWrapper.call(
            SayHiRequest(settings, requestForm)
        )

        val data = response.data as SayHiResponse?

        val sayHiContent = data?.hiContent

        // A failure, or a null or empty text, publishes nothing, so the view model gets no state
        // for that attempt.
        if (response.isSuccess && !sayHiContent.isNullOrEmpty()) {
            repository.processState(SayHiSuccess(userId, sayHiContent))
        }
    }
}

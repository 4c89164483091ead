package app.feed

import app.call.util.ApiCallWrapper
import app.remote.ApiHolderB
import app.remote.ImageLoader
import app.remote.toJsonNode

/**
 * Unlocks the feed's private video [id] on the server (FeedViewModel's UnlockIntent).
 */
class UnlockVideoAction(
    private val viewModel: FeedViewModel,
    private val id: Long,
) {
    suspend operator fun invoke() {
        val body = ImageLoader.newJsonObject().apply { put("id", id) }
        // A failed call comes back as a failed response instead of throwing out of the view model.
        ApiCallWrapper.call { ApiHolderB(6).messageApi.value.unLockPrivateVideo(body.toJsonNode()) }
    }
}

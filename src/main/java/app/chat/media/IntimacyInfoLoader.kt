package app.chat.media

import actionresult.IntimacyInfoResult
import app.call.util.ApiCallWrapper
import app.remote.JsonPostValueAltContinuation
import util.ImageLoader

internal suspend fun ChatViewModel.IntimacyInfoLoader(targetId: Long) {
    val body = ImageLoader.newJsonObject().apply { put("id", targetId) }
    val result = ApiCallWrapper.call { app.remote.JsonPostValueAltContinuation(body) }
    if (result.isSuccess) {
        // Failed calls emit nothing; on success the data is passed on even if null.
        emit(IntimacyInfoResult(result.data))
    }
}

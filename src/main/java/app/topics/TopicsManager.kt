package app.topics

import androidx.annotation.RequiresPermission
import app.action.ActionType
import app.camera.CameraProviderFuture
import app.coroutine.MainDispatcher
import app.coroutine.ScopeFactory
import app.coroutine.async
import app.topics.request.TopicsRequest
import app.topics.request.TopicsServiceImpl
import kotlin.jvm.internal.j_2

class TopicsManager(topicsServiceImpl: TopicsServiceImpl) {

    @JvmField
    val topicsService: ActionType = topicsServiceImpl

    /**
     * Returns the topics for the given request.
     *
     * @param request [TopicsRequest] A request for getting topics.
     * @return the [TopicsResponse] asynchronously, computed on the main dispatcher.
     */
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_TOPICS")
    fun getTopics(request: TopicsRequest): CameraProviderFuture<TopicsResponse?> {
        // Each call creates its own scope on the main dispatcher and keeps no reference to it, so
        // nothing in this class can cancel a pending request.
        val coroutineScope =
            ScopeFactory.createScope(MainDispatcher.dispatcher)
        return j_2.d(
            coroutineScope.async { fetchTopics(this@TopicsManager, request) }
        )
    }
}

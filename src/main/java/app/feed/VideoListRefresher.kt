/*
 * Reloads the video list from page 1, wrapping the request in Loading2(true) and Loading2(false)
 * states, then emits the first page as LoadingSuccess.
 */
package app.feed

import app.call.list.Loading2
import app.call.list.LoadingSuccess
import app.result2.ListStateUpdate

class VideoListRefresher(private val viewModel: VideoListViewModel) {

    suspend fun load() {
        viewModel.processState(ListStateUpdate(Loading2(true)))

        viewModel.page = 1

        val api = viewModel.videoApi.value

        val resultY = api.videoList(viewModel.page)

        // handleRefreshResponse sees the response before the loading indicator is cleared and the
        // items are published.
        viewModel.handleRefreshResponse(resultY)

        viewModel.processState(ListStateUpdate(Loading2(false)))

        val loadingSuccess = LoadingSuccess(resultY.data?.list)
        val event = ListStateUpdate(loadingSuccess)
        viewModel.processState(event)
    }
}

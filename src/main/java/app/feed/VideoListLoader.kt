/*
 * Loads the next video page and sends its items to the view model as LoadMoreSuccess.
 */
package app.feed

import app.call.list.LoadMoreSuccess
import app.result2.ListStateUpdate

/**
 * 加载更多：页码加一后请求下一页
 */
class VideoListLoader(private val viewModel: VideoListViewModel) {


    suspend fun load() {
        viewModel.page++

        val api = viewModel.videoApi.value

        val resultY = api.videoList(viewModel.page)

        val loadMoreSuccess = LoadMoreSuccess(resultY.data?.list)

        val event = ListStateUpdate(loadMoreSuccess)
        viewModel.processState(event)

        // An empty or null page rolls back after the state is sent, so the next load requests the
        // same page number again.
        if (resultY.data?.list.isNullOrEmpty()) {
            // 请求无数据，页码--
            viewModel.page--
        }

    }
}

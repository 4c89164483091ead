/*
 * Reloads a category from page one, passes both parts of loadByType's result to
 * updateLoadMoreState, then emits the list as RefreshSuccess.
 */
package app.feed

import app.call.list.RefreshSuccess
import app.result2.ListLoadedState

class LoadInitialFeed(
    private val viewModel: MatchListViewModel,
    private val category: String
)  {
    suspend fun invoke() {
        viewModel.pageIndex = 1
        val info = viewModel.loadByType(category)
        viewModel.updateLoadMoreState(info.first, info.second)

        viewModel.processState(ListLoadedState(RefreshSuccess(info.second)))
    }
}

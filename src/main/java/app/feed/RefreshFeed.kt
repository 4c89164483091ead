/*
 * Reloads a category from page one between Loading2(true) and Loading2(false) emissions, updating
 * the load-more state and emitting the list as LoadingSuccess.
 */
package app.feed

import app.call.list.Loading2
import app.call.list.LoadingSuccess
import app.result2.ListLoadedState

class RefreshFeed(
    private val viewModel: MatchListViewModel,
    private val category: String
) {
    suspend fun invoke() {
        viewModel.processState(ListLoadedState(Loading2(true)))
        viewModel.pageIndex = 1
        val info = viewModel.loadByType(category)
        viewModel.updateLoadMoreState(info.first, info.second)
        viewModel.processState(ListLoadedState(LoadingSuccess(info.second)))
        viewModel.processState(ListLoadedState(Loading2(false)))
    }
}

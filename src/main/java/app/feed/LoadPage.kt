/*
 * Advances a category by one page, then emits the new items as LoadMoreSuccess followed by a
 * bottom flag.
 */
package app.feed

import app.call.list.DataHasBottom
import app.call.list.LoadMoreSuccess
import app.result2.ListLoadedState

class LoadPage(
    private val viewModel: MatchListViewModel,
    private val category: String
) {
    suspend fun invoke() {
        viewModel.pageIndex++
        val info = viewModel.loadByType(category)

        viewModel.processState(ListLoadedState(LoadMoreSuccess(info.second)))
        // The bottom is reached unless exactly 20 items came back: 20 gives false, while 12 or
        // null gives true.
        viewModel.processState(ListLoadedState(DataHasBottom(!(info.second?.size == 20))))
        // An empty or null page undoes the increment, so the next call asks for the same page
        // index again.
        if (info.second.isNullOrEmpty()) {
            viewModel.pageIndex--
        }
    }
}

/*
 * Sends RefreshRequest to the view model only when the closing store dialog reports code 20200.
 */
package anchor.list

import app.events.StoreDialogCloseEvent
import app.event.RefreshRequest as ReloadFeed

suspend fun FeedMatchFragment.resultCodeCoroutine(event: StoreDialogCloseEvent) {
    if (event.code == "20200") {
        viewModel.handleAction(ReloadFeed)
    }
}

package anchor.list

import app.event.StoreDialogCloseEvent
import app.feed.action.ReloadFeed

suspend fun FeedMatchFragment.resultCodeCoroutine(event: StoreDialogCloseEvent) {
    // Only this exact result code triggers a reload; any other code leaves the feed as it is.
    if (event.code == "20200") {
        viewModel.send(ReloadFeed)
    }
}

package anchor.list

import app.event.GetRewardEvent
import app.feed.action.ReloadFeed
import app.feed.action.ResetFeed
import kotlinx.coroutines.delay

suspend fun FeedMatchFragment.delayedEvents(event: GetRewardEvent) {
    // Waits one second before reloading; reload is sent before reset.
    delay(1000)
    viewModel.send(ReloadFeed)
    viewModel.send(ResetFeed)
}

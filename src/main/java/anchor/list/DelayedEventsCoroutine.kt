/*
 * Waits one second, then sends the view model RefreshRequest followed by LoadMatchTypes, in that
 * order.
 */
package anchor.list

import app.event.RefreshRequest as ReloadFeed
import app.feed.LoadMatchTypes as ResetFeed
import com.torletor.uibase.event.GetRewardEvent
import kotlinx.coroutines.delay

suspend fun FeedMatchFragment.delayedEvents(event: GetRewardEvent) {
    delay(1000)
    viewModel.handleAction(ReloadFeed)
    viewModel.handleAction(ResetFeed)
}

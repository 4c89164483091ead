/*
 * Zero-argument callback whose actionType picks one of five actions on the anchor detail activity.
 * Type 0 shows the strategy popup, 1 sets isPageLeaveSkipped, 2 creates a player from MediaCache,
 * 3 sends a BlockEvent for anchorId, and any other value opens the report dialog. invoke returns
 * the created player only for type 2 and Unit otherwise.
 */
package anchor.list

import app.event.BlockEvent
import app.feed.AnchorDetailViewModel
import app.player.MediaCache
import com.torletor.home.AnchorDetailActivity
import dialog.ReportDialog
import kotlin.jvm.internal.Lambda

/**
 * Callback used by the anchor detail screen; [actionType] selects what it does.
 */
class AnchorAction(val activity: AnchorDetailActivity, val actionType: Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        // Type 2 is handled apart from perform because it is the only action whose result is
        // returned to the caller.
        return when (actionType) {
            2 -> handleCancel()
            else -> {
                perform()
                Unit
            }
        }
    }

    private fun perform() {
        when (actionType) {
            0 -> handleStrategy()
            1 -> handleVip()
            3 -> handleBlock()
            else -> handleReport()
        }
    }

    private fun handleReport() {
        val reportDialog = ReportDialog()
        // A submitted report is routed to AnchorDetailEventHandler with index 1.
        reportDialog.onReportSubmit = AnchorDetailEventHandler(activity, 1)
        reportDialog.show(activity, null)
    }

    private fun handleVip() {
        activity.isPageLeaveSkipped = true
    }

    private fun handleCancel(): Any {
        MediaCache.httpClient
        return MediaCache.createPlayer(activity)
    }

    private fun handleStrategy() {
        AnchorDetailActivity.showStrategyPopup(activity)
    }

    private fun handleBlock() {
        (activity.viewModel as AnchorDetailViewModel).onEvent(
            BlockEvent(
                activity.anchorId
            )
        )
    }
}

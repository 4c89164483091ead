package app.mine.handlers

import com.torletor.logic.http.response.list.BlackUser
import com.torletor.mine.BlackUserActivity
import app.profile.action.RemoveBlack as DeleteBlackUserRequest
import state.BlackUserEvent
import state.BlackListResult as RemoveUserEvent
import state.RemoveBlackSuccess as UserRemovedEvent
import app.blacklist.BlackListViewModel

/**
 * Callback for the blacklist screen. Kind 0 asks the view-model to delete the given user;
 * any other kind handles the events coming back from the view-model.
 */
class BlackUserAction(private val activity: BlackUserActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            // Kind 0 expects the argument to be a BlackUser; any other value fails the cast.
            0 -> (activity.viewModel as BlackListViewModel)
                .onEffect(DeleteBlackUserRequest(o as BlackUser))

            else -> when (val e = o as BlackUserEvent) {
                is RemoveUserEvent ->
                    activity.removeUser(e.state)

                is UserRemovedEvent -> {
                    // indexOf relies on the event's user being equal to an item already in the
                    // adapter; when it isn't found, -1 comes back and nothing is removed.
                    val pos = activity.blackUserAdapter.items.indexOf(e.user)
                    if (pos != -1) activity.blackUserAdapter.removeAt(pos)
                    // The empty view is refreshed after each removal event, even when no item
                    // matched, so it shows once the last blocked user is gone.
                    activity.setEmptyVisible(activity.blackUserAdapter.items.isEmpty())
                }

                else -> {}
            }
        }
    }
}

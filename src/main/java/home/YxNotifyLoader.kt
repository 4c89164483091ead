package home

import action.ReloadAction
import com.torletor.yx.YxListActivity
import kotlin.coroutines.Continuation

/** While the Yx list is open, a finished payment reloads the user's profile, so the balance is new. */
class YxNotifyLoader(
    private val activity: YxListActivity,
    completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        activity.viewModel.dispatch(ReloadAction)
    }
}

/*
 * Feeds paging and refresh callbacks into one of two list screens chosen by kind. Kind 0 drives
 * CallRecordActivity's model directly, and any other kind wraps the request in a BlackList action
 * for BlackUserActivity's model.
 */
package app.call

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.torletor.basic.BaseListActivity
import com.torletor.call.CallRecordActivity
import com.torletor.mine.BlackUserActivity
import app.call.list.LoadMore
import app.call.list.Refresh
import app.profile.action.BlackList as IntentAction
import ui.refresh.LayoutProvider as RefreshLayout
import app.listener.PageLoadListener
import app.listener.RefreshBindingListener

class RecordRefreshListener(private val activity: BaseListActivity, private val kind: Int) : RefreshBindingListener, PageLoadListener {

    /**
     * Requests more items with LoadMore(null). The activity cast throws ClassCastException if kind
     * does not match the activity's real type.
     */
    override fun onPageLoaded(layout: RefreshLayout) {
        when (kind) {
            0 -> {
                val viewModel = (activity as CallRecordActivity).model()
                viewModel.load(LoadMore(null))
            }

            else -> {
                (activity as BlackUserActivity).model().onEffect(IntentAction(LoadMore(null)))
            }
        }

    }

    /**
     * Issues Refresh(null), using the same kind-to-activity mapping and cast rule as onPageLoaded.
     */
    override fun bindRefreshLayout(layout: SmartRefreshLayout) {
        when (kind) {
            0 -> {
                val viewModel = (activity as CallRecordActivity).model()
                viewModel.load(Refresh(null))
            }

            else -> {
                (activity as BlackUserActivity).model().onEffect(IntentAction(Refresh(null)))
            }
        }

    }

}

package anchor.list

import app.call.list.LoadMore
import app.call.list.Refresh
import app.feed.action.ListAction
import app.listener.PageLoadListener
import app.listener.RefreshBindingListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ui.refresh.LayoutProvider

/**
 * Bridges the refresh layout's pull-to-refresh and load-more callbacks to the fragment's view
 * model.
 */
class AnchorListRefreshListener(private val fragment: AnchorListFragment) : PageLoadListener,
    RefreshBindingListener {

    override fun onPageLoaded(provider: LayoutProvider) {
        val feedFilter = fragment.adapter?.defaultFilter
            ?.firstOrNull { it.selected }
        // With no selected filter there is nothing to page, so the spinner is closed instead of
        // left running.
        if (feedFilter != null) {
            fragment.viewModel.handleAction(
                ListAction(LoadMore(feedFilter))
            )
        } else {
            (provider as SmartRefreshLayout).finishLoadMore()
        }
    }

    override fun bindRefreshLayout(layout: SmartRefreshLayout) {
        // Without refresh arguments the refresh is ended at once rather than sent to the view
        // model.
        if (fragment.refreshArgs != null) {
            fragment.viewModel.handleAction(ListAction(Refresh(fragment.refreshArgs)))
        } else {
            layout.finishRefresh()
        }
    }
}

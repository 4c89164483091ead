package anchor.list

import app.call.list.LoadMore
import app.call.list.Refresh
import app.event.ListIntentEvent as ListAction
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener as PageLoadListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as RefreshBindingListener

/**
 * Bridges the refresh layout's pull-to-refresh and load-more callbacks to the fragment's view
 * model.
 */
class AnchorListRefreshListener(private val fragment: AnchorListFragment) : PageLoadListener,
    RefreshBindingListener {

    override fun onLoadMore(provider: RefreshLayout) {
        val feedFilter = fragment.adapter?.defaultFilter
            ?.firstOrNull { it.selected }
        // With no selected filter there is nothing to page, so the spinner is closed instead of
        // left running.
        if (feedFilter != null) {
            fragment.viewModel.handleAction(
                ListAction(LoadMore(feedFilter))
            )
        } else {
            provider.finishLoadMore()
        }
    }

    override fun onRefresh(layout: RefreshLayout) {
        // Without refresh arguments the refresh is ended at once rather than sent to the view
        // model.
        if (fragment.refreshArgs != null) {
            fragment.viewModel.handleAction(ListAction(Refresh(fragment.refreshArgs)))
        } else {
            layout.finishRefresh()
        }
    }
}

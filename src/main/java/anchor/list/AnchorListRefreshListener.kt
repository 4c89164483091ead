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
        // The next page is of the filter the list shows, as a refresh's: the chip row marks no
        // chip after a pick in the filter dialog (its header, regions and countries are not
        // chips). With no filter (none loaded yet) there is nothing to page, so the spinner is
        // closed instead of left running.
        val feedFilter = fragment.refreshArgs
        if (feedFilter != null) {
            fragment.viewModel.handleAction(
                ListAction(LoadMore(feedFilter))
            )
        } else {
            provider.finishLoadMore()
        }
    }

    override fun onRefresh(layout: RefreshLayout) {
        // Without refresh arguments (the first load failed before its filter came) the refresh is
        // ended and the first load runs again, or a feed whose first load failed stayed blank.
        if (fragment.refreshArgs != null) {
            fragment.viewModel.handleAction(ListAction(Refresh(fragment.refreshArgs)))
        } else {
            layout.finishRefresh()
            fragment.loadData()
        }
    }
}

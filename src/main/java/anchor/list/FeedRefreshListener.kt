/*
 * Forwards paging and refresh callbacks to FeedFragment's view model: a loaded page dispatches
 * LoadMore and binding the refresh layout dispatches Refresh, both with null, ignoring the
 * provider and layout passed in.
 */
package anchor.list

import app.call.list.LoadMore
import app.call.list.Refresh
import app.feed.PageAction
import app.listener.PageLoadListener
import app.listener.RefreshBindingListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ui.refresh.LayoutProvider

class FeedRefreshListener(val havingAll: FeedFragment) : PageLoadListener, RefreshBindingListener {
    override fun onPageLoaded(provider: LayoutProvider) {
        havingAll.viewModel.dispatch(PageAction(LoadMore(null)))
    }

    override fun bindRefreshLayout(layout: SmartRefreshLayout) {
        havingAll.viewModel.dispatch(PageAction(Refresh(null)))
    }
}

/*
 * Shows the anchor feed as a two-column staggered grid, with a row of filter chips,
 * pull-to-refresh and paged loading. `initViews` builds both adapters and wires refresh, clicks
 * and filter changes to small handler classes, each chosen by an int code. It also subscribes to
 * the app-wide event flow for like, mutual-like and refresh events. The view model's `BaseUiState`
 * values come back through `dispatchState`, which replaces, sets or appends the adapter's items
 * and drives the footer and loading views. The lifecycle hooks send page analytics and, on newer
 * Android versions, request the Bluetooth connect permission.
 */
package anchor.list

import com.torletor.uibase.RefreshFooterView
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter2.MultiItemAdapter
import tracking.AnalyticsTracker
import app.call.list.BaseUiState
import app.call.list.DataHasBottom
import app.call.list.LoadMoreSuccess
import app.call.list.Loading
import app.call.list.Loading2
import app.call.list.LoadingSuccess
import app.call.list.RefreshSuccess
import app.call.list.StateFragment
import app.binding2.FeedBinding
import callback.DefaultErrorCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.list.Encounter
import com.torletor.logic.http.response.list.FeedFilter
import com.torletor.uibase.route.provider.ITelephoneService
import app.scheduler.EventEmitter
import app.sort.AnalyticsState as AppConstant
import app.dialog2.FilterDialog
import profile.adapter.FeedAdapter
import app.events.LikeBehaviorEvent
import app.events.MutualLikeEvent
import com.torletor.uibase.event.RefreshFeedListEvent
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.event.ListIntentEvent
import org.json.JSONObject
import app.core.ServiceLocator
import navigation.ActivityTracker
import app.feed.FeedViewModel
import java.util.LinkedHashMap

@Route(path = "/home/FeedFragment")
class AnchorListFragment :
        StateFragment<FeedBinding, FeedViewModel>() {
    companion object {
        const val defaultIndex = 0
    }

    /**
     * Holds the filter chip adapter. It stays null until `initViews` runs, so callers must handle
     * null.
     */
    var feedAdapter: MultiItemAdapter? = null
    @JvmField
    var anchorAdapter: FeedAdapter? = null
    var feedFilter: FeedFilter? = null
    /**
     * One dialog instance is reused for every open, so the listener set in `initViews` stays
     * attached.
     */
    val callbackHolder: FilterDialog = FilterDialog()
    /**
     * Resolved once, when the fragment is constructed.
     */
    val telephoneService: ITelephoneService = ServiceLocator.get(ITelephoneService::class.java)

    /**
     * The first data request waits for the first resume, not view creation.
     */
    override fun onFirstResume() {
        loadData()
    }

    fun loadData() {
        viewModel.handleAction(ListIntentEvent(Loading()))
    }

    /** The filter chips above the list. */
    val adapter: MultiItemAdapter? get() = feedAdapter

    /** A refresh reloads the list with the filter picked. */
    val refreshArgs: FeedFilter? get() = feedFilter

    /** The filter icon opens the dialog of all filters (header, regions, countries). */
    fun showFilterDialog() {
        // Shown as a child fragment under the tag "filter".
        callbackHolder.show(childFragmentManager, "filter")
    }

    override fun initViews() {
        with(binding) {
            // Two separate `AnchorListRefreshListener` instances handle pull-to-refresh and
            // load-more.
            srlLayout.setOnRefreshListener(AnchorListRefreshListener(this@AnchorListFragment))
            srlLayout.setOnLoadMoreListener(AnchorListRefreshListener(this@AnchorListFragment))
            // The app's footer shows while the next page loads.
            srlLayout.setRefreshFooter(RefreshFooterView(srlLayout.context))
        }
        val rvFilter = binding.rvFilter
        // `?.let` leaves the adapter null if the view has no context, and the later `?.` calls
        // then do nothing.
        feedAdapter = rvFilter.context?.let { MultiItemAdapter(it, 1) }
        rvFilter.adapter = feedAdapter
        (rvFilter.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        val rvFeed = binding.rvFeed
        anchorAdapter = rvFeed.context?.let { FeedAdapter(it) }
        // 2 spans with orientation 1 (vertical). Gap strategy 2 lets items move between spans to
        // fill gaps.
        rvFeed.layoutManager = StaggeredGridLayoutManager(2, 1).apply {
            gapStrategy = 2
        }
        rvFeed.adapter = anchorAdapter
        anchorAdapter?.presenter = ViewModelHolder(this)
        binding.slLayout.setOnClickRefresh { loadData() }
        // The same handler class is used three times, with codes 2, 0 and 1; the code selects its
        // behaviour.
        feedAdapter?.sizeLazy = FilterSelectHandler(this, 2)
        // Codes 0, 1 and 2 tell one listener class which child view was tapped: say-hi, like or
        // call.
        anchorAdapter?.addChildClickListener(R.id.iv_say_hi, AnchorItemClickListener(this, 0))

        anchorAdapter?.addChildClickListener(R.id.iv_like, AnchorItemClickListener(this, 1))
        anchorAdapter?.addChildClickListener(R.id.iv_call, AnchorItemClickListener(this, 2))
        binding.ivFilter.setOnClickListener { showFilterDialog() }
        viewModel.launchAction(FilterSelectHandler(this, 0))
        callbackHolder.onFilterChanged = FilterSelectHandler(this, 1)

        val events = EventEmitter.flow

        // Each collector reads the shared event flow for its own event type. It runs in
        // lifecycleScope, so it is cancelled when the fragment's lifecycle is destroyed.
        events.filterIsInstance<LikeBehaviorEvent>()
                .onEach(LikeEventCollector(null, this) as suspend (LikeBehaviorEvent) -> Unit)
                .launchIn(lifecycleScope)

        // Each mutual-like event launches the match screen with that event.
        events.filterIsInstance<MutualLikeEvent>()
                .onEach { MatchSuccessLauncher(this, it).launch() }
                .launchIn(lifecycleScope)

        events.filterIsInstance<RefreshFeedListEvent>()
                .onEach(ListRefreshCollector(null, this) as suspend (RefreshFeedListEvent) -> Unit)
                .launchIn(lifecycleScope)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FeedBinding {
        return FeedBinding.bind(inflater.inflate(R.layout.fragment_feed, container, false))
    }

    override fun setLoadMoreLoading(loading: Boolean) {
        val isLoading = loading
        // On the last page the footer row ends the list and load-more is off; a page with more
        // after it (or a refresh) hides the footer and turns load-more on again.
        anchorAdapter?.setFooterVisible(isLoading)
        binding.srlLayout.setEnableLoadMore(!isLoading)
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.slLayout.setRefreshing(refreshing)
    }

    override fun dispatchState(state: BaseUiState) {
        // Refresh replaces the items, the first load sets the data, and load more appends. The
        // view model's bottom and loading states (DataHasBottom, Loading2) go to the fragment's
        // handlers here, as the base class matches other classes; any other state goes to it.
        if (state is RefreshSuccess) {
            val items = state.data
            // Replaces the items while holding the adapter's `lock`, so any other code that locks
            // on it cannot run at the same time.
            anchorAdapter?.apply {
                synchronized(lock) {
                    setItems(items)
                }
            }
            // Ends the pull-to-refresh header, which would otherwise keep spinning.
            binding.srlLayout.finishRefresh()
        } else if (state is LoadingSuccess) {
            @Suppress("UNCHECKED_CAST")
            val items = state.data as List<Encounter>? ?: emptyList()
            anchorAdapter?.setData(items)
        } else if (state is LoadMoreSuccess) {
            anchorAdapter?.addItems(state.data)
            // Ends the load-more footer once the new page has been appended.
            binding.srlLayout.finishLoadMore()
        } else if (state is DataHasBottom) {
            // For example, `isBottom` = true shows the end footer and turns load-more off, and
            // false does the reverse.
            setLoadMoreLoading(state.isBottom)
        } else if (state is Loading2) {
            setLoading(state.isLoading)
        } else {
            super.dispatchState(state)
        }
    }

    override fun setLoadMoreEnabled(enabled: Boolean) {
        binding.slLayout.setLoadMoreEnabled(enabled)
    }

    override fun setLoading(loading: Boolean) {
        binding.slLayout.setLoading(loading)
    }

    override fun onPause() {
        super.onPause()
        val hashMap = LinkedHashMap<String, Any?>()
        // `totalSeconds` comes from the base class and is sent as the time spent on the page.
        hashMap["all_duration"] = totalSeconds
        AnalyticsTracker.trackWithMap("leave_anchor_list_page", hashMap)
    }

    override fun onResume() {
        super.onResume()
        // Any exception while building or sending the event is printed and not rethrown, so the
        // page name below is still set.
        try {
            val jSONObject = JSONObject()
            AnalyticsTracker.appId?.let { jSONObject.put("app_id", it) }
            AnalyticsTracker.sdk?.track("anchor_list_page", jSONObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Marks the anchor list as the current page for later analytics.
        AppConstant.page = "anchor_list"
    }

    override fun onStart() {
        super.onStart()
        // API 31 (Android 12) introduced the runtime `BLUETOOTH_CONNECT` permission. The request
        // is made only while the app is in the foreground.
        if (Build.VERSION.SDK_INT >= 31 && !ActivityTracker.isInBackground) {
            requestPermissions(
                    arrayOf("android.permission.BLUETOOTH_CONNECT"),
                    DefaultErrorCallback.GRANTED,
                    DefaultErrorCallback.DENIED
            )
        }
    }
}

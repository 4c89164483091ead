package anchor.list

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter2.MultiItemAdapter
import tracking.AnalyticsTracker
import app.call.list.BaseUiState
import app.call.list.LoadMoreSuccess
import app.call.list.Loading
import app.call.list.LoadingSuccess
import app.call.list.RefreshSuccess
import app.call.list.StateFragment
import app.binding2.FeedBinding
import callback.DefaultErrorCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.list.FeedFilter
import com.torletor.uibase.route.provider.ITelephoneService
import app.scheduler.EventEmitter
import config.AppConstant
import app.dialog2.FilterDialog
import profile.adapter.FeedAdapter
import flow.FlowTransform
import helper.FlowExt
import app.event.ListIntentEvent
import org.json.JSONObject
import app.core.ServiceLocator
import tools.dataOrNull
import tools.startFadeInAnimation
import navigation.ActivityTracker
import app.feed.FeedViewModel
import java.util.LinkedHashMap

@Route(path = "/home/FeedFragment")
class AnchorListFragment :
        StateFragment<FeedBinding, FeedViewModel>() {
    companion object {
        const val defaultIndex = 0
    }

    var feedAdapter: MultiItemAdapter? = null
    var anchorAdapter: FeedAdapter? = null
    var feedFilter: FeedFilter? = null
    val callbackHolder: FilterDialog = FilterDialog()
    val telephoneService: ITelephoneService = ServiceLocator.get(ITelephoneService::class.java)

    override fun loadData() {
        viewModel.handleAction(ListIntentEvent(Loading()))
    }

    override fun setupViews() {
        getViewBinding().rlTitle.startFadeInAnimation(this)
        with(getViewBinding()) {
            // Refresh and load more use separate instances of the same listener class.
            srlLayout.setOnRefreshListener(AnchorListRefreshListener(this@AnchorListFragment))
            srlLayout.setOnLoadMoreListener(AnchorListRefreshListener(this@AnchorListFragment))
        }
        val rvFilter = getViewBinding().rvFilter
        // With no context the adapter stays null, and every later `?.` call on it does nothing.
        feedAdapter = rvFilter.context?.let { MultiItemAdapter(it, 1) }
        rvFilter.adapter = feedAdapter
        (rvFilter.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        val rvFeed = getViewBinding().rvFeed
        anchorAdapter = rvFeed.context?.let { FeedAdapter(it) }
        // Two vertical columns (1 is VERTICAL). Gap strategy 2 is
        // GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS, which lets items move between columns to close
        // gaps.
        rvFeed.layoutManager = StaggeredGridLayoutManager(2, 1).apply {
            gapStrategy = 2
        }
        rvFeed.adapter = anchorAdapter
        anchorAdapter?.presenter = CallStatusRepository(this)
        getViewBinding().slLayout.setOnClickRefresh { onReload() }
        feedAdapter?.sizeLazy = CallViewModel(this, 2)
        // The three child buttons share ProductViewModel, told apart by mode 0, 1 and 2.
        anchorAdapter?.addChildClickListener(R.id.iv_say_hi, ProductViewModel(this, 0))

        anchorAdapter?.addChildClickListener(R.id.iv_like, ProductViewModel(this, 1))
        anchorAdapter?.addChildClickListener(R.id.iv_call, ProductViewModel(this, 2))
        getViewBinding().ivFilter.setOnClickListener { onUserInputConfirmation() }
        // The observer, the filter callback and sizeLazy above use CallViewModel with modes 0, 1
        // and 2.
        viewModel.observe(CallViewModel(this, 0))
        callbackHolder.onFilterChanged = CallViewModel(this, 1)

        val events = EventEmitter.flow

        // Each collector reads the shared event flow through two FlowTransform steps. It runs in
        // lifecycleScope, so it is cancelled when the fragment's lifecycle is destroyed.
        FlowExt.launchIn(
                FlowExt.onEachEvent(LikeEventCollector(null, this), FlowTransform(FlowTransform(events, 21), 22)),
                lifecycleScope
        )

        FlowExt.launchIn(
                FlowExt.onEachEvent(MatchSuccessLauncher(null, this), FlowTransform(FlowTransform(events, 23), 24)),
                lifecycleScope
        )

        FlowExt.launchIn(
                FlowExt.onEachEvent(ListRefreshCollector(null, this), FlowTransform(FlowTransform(events, 25), 26)),
                lifecycleScope
        )

        FlowExt.launchIn(
                FlowExt.onEachEvent(UnlockVideoAction(null, this), FlowTransform(FlowTransform(events, 19), 20)),
                lifecycleScope
        )
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): FeedBinding {
        return FeedBinding.bind(inflater.inflate(R.layout.fragment_feed, container, false))
    }

    override fun setLoadMoreLoading(isLoading: Boolean) {
        // The footer stays visible only while more items are loading.
        anchorAdapter?.setFooterVisible(isLoading)
        getViewBinding().srlLayout.y(!isLoading)
    }

    override fun setRefreshing(isActive: Boolean) {
        getViewBinding().slLayout.setRefreshing(isActive)
    }

    override fun dispatchState(state: BaseUiState) {
        // Refresh replaces the items, the first load sets the data, and load more appends. Any
        // other state goes to the base class.
        if (state is RefreshSuccess) {
            val items = (state.data as List<*>).dataOrNull()
            anchorAdapter?.apply {
                // setItems runs while holding the adapter's lock, so it cannot interleave with
                // other code that locks it.
                synchronized(lock) {
                    setItems(items)
                }
            }
            getViewBinding().srlLayout.q()
        } else if (state is LoadingSuccess) {
            val items = (state.data as List<*>).dataOrNull()
            anchorAdapter?.setData(items)
        } else if (state is LoadMoreSuccess) {
            anchorAdapter?.addItems((state.data as List<*>).dataOrNull())
            getViewBinding().srlLayout.o()
        } else {
            super.dispatchState(state)
        }
    }

    override fun setLoadMoreEnabled(isEnabled: Boolean) {
        getViewBinding().slLayout.setLoadMoreEnabled(isEnabled)
    }

    override fun setLoading(isActive: Boolean) {
        getViewBinding().slLayout.setLoading(isActive)
    }

    override fun onPause() {
        super.onPause()
        val hashMap = LinkedHashMap<String, Any?>()
        // The duration is reported on every pause, not only when leaving for good.
        hashMap["all_duration"] = duration
        AnalyticsTracker.trackWithMap("leave_anchor_list_page", hashMap)
    }

    override fun onResume() {
        super.onResume()
        // A tracking failure is printed and swallowed, so the page name below is still set.
        try {
            val jSONObject = JSONObject()
            AnalyticsTracker.appId?.let { jSONObject.put("app_id", it) }
            AnalyticsTracker.sdk?.track("anchor_list_page", jSONObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppConstant.page = "anchor_list"
    }

    override fun onStart() {
        super.onStart()
        // BLUETOOTH_CONNECT is a runtime permission only from API 31. It is requested on every
        // start, but only while the app is in the foreground.
        if (Build.VERSION.SDK_INT >= 31 && !ActivityTracker.isInBackground()) {
            requestPermissions(
                    arrayOf("android.permission.BLUETOOTH_CONNECT"),
                    DefaultErrorCallback.GRANTED,
                    DefaultErrorCallback.DENIED
            )
        }
    }
}

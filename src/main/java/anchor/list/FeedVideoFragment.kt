package anchor.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.call.list.BaseUiState
import app.call.list.LoadMoreSuccess
import app.call.list.Loading
import app.call.list.Loading2
import app.call.list.LoadingSuccess
import app.call.list.RefreshSuccess
import app.call.list.StateFragment
import app.event.ListIntentRequest
import app.events.LikeBehaviorEvent
import app.feed.VideoListViewModel
import app.player.VideoPlayerManager
import app.result2.ListStateUpdate
import app.scheduler.EventEmitter
import com.alibaba.android.arouter.facade.annotation.Route
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.list.VideoList
import com.torletor.uibase.media.DouYinVideoView
import com.torletor.uibase.event.RefreshFeedVideoEvent
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import profile.adapter.AnchorMediaAdapter

/**
 * The main screen's tab of type 1: the anchors' videos, one card per page, paged vertically. The
 * first page loads on the first resume; fewer than five pages left asks for the next page
 * (FeedPageChangeListener); a like or unlike elsewhere updates the card (LikeResultToastCollector);
 * a refresh event empties the list and loads it again (ClearListCollector).
 */
@Route(path = "/home/FeedVideoFragment")
class FeedVideoFragment : StateFragment<FeedVideoFragment.FeedVideoBinding, VideoListViewModel>() {

    /** The view of fragment_feed_video: a vertical pager of video cards. */
    class FeedVideoBinding(private val root: FrameLayout, @JvmField val viewPager: ViewPager2) : ViewBinding {
        override fun getRoot(): View = root
    }

    /** The video cards (AnchorMediaAdapter's feed-video type 1). */
    @JvmField
    var mediaAdapter: AnchorMediaAdapter? = null

    /** The page shown, -1 before the first list arrives. */
    @JvmField
    var currentPage = -1

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FeedVideoBinding {
        val root = inflater.inflate(R.layout.fragment_feed_video, container, false) as FrameLayout
        return FeedVideoBinding(root, root.findViewById<ViewPager2>(R.id.vp_feed_video)!!)
    }

    override fun initViews() {
        val pager = binding.viewPager
        pager.orientation = ViewPager2.ORIENTATION_VERTICAL
        mediaAdapter = AnchorMediaAdapter(pager.context, 1)
        pager.adapter = mediaAdapter
        pager.registerOnPageChangeCallback(FeedPageChangeListener(this))
        viewModel.launchAction { state ->
            if (state is ListStateUpdate) {
                dispatchState(state.state)
            }
        }
        @Suppress("UNCHECKED_CAST")
        EventEmitter.flow.filterIsInstance<LikeBehaviorEvent>()
            .onEach(LikeResultToastCollector(null, this) as suspend (LikeBehaviorEvent) -> Unit)
            .launchIn(lifecycleScope)
        @Suppress("UNCHECKED_CAST")
        EventEmitter.flow.filterIsInstance<RefreshFeedVideoEvent>()
            .onEach(ClearListCollector(null, this) as suspend (RefreshFeedVideoEvent) -> Unit)
            .launchIn(lifecycleScope)
    }

    override fun onFirstResume() {
        viewModel.onEvent(ListIntentRequest(Loading()))
    }

    /** A new list replaces the cards and shows the first; a next page is added after them. */
    override fun dispatchState(state: BaseUiState) {
        when (state) {
            is LoadingSuccess -> showVideos(state.data, true)
            is RefreshSuccess -> showVideos(state.data, true)
            is LoadMoreSuccess -> showVideos(state.data, false)
            is Loading2 -> setLoading(state.isLoading)
            else -> super.dispatchState(state)
        }
    }

    private fun showVideos(list: List<*>?, replace: Boolean) {
        val adapter = mediaAdapter ?: return
        @Suppress("UNCHECKED_CAST")
        val items = adapter.items as MutableList<Any?>
        if (replace) {
            items.clear()
        }
        val start = items.size
        items.addAll(list.orEmpty())
        // A next page is only inserted, so the shown card keeps its view and its playing video.
        if (replace) adapter.notifyDataSetChanged() else adapter.notifyItemRangeInserted(start, items.size - start)
        if (replace && items.isNotEmpty()) {
            currentPage = -1
            binding.viewPager.setCurrentItem(0, false)
            selectPage(0)
        }
    }

    /**
     * Page [position] is shown: it becomes the current card and plays its video, and the next
     * card's video is preloaded.
     */
    fun selectPage(position: Int) {
        if (position == currentPage) {
            return
        }
        currentPage = position
        // A new list or a jump lays the card out after this, so it plays on the next drawing.
        binding.viewPager.doOnPreDraw { playPage(position) }
        val items = mediaAdapter?.items ?: return
        val next = items.getOrNull(position + 1) as VideoList?
        if (next != null) {
            VideoPlayerManager.getInstance(requireContext()).preloadVideo(next.videoUrl)
        }
    }

    /** Plays the shown card's video in its view, unless the pager has moved on or the tab left. */
    private fun playPage(position: Int) {
        if (position != currentPage || !isResumed) return
        val pages = binding.viewPager.getChildAt(0) as RecyclerView
        val card = pages.findViewHolderForAdapterPosition(position)?.itemView
            ?.findViewById<DouYinVideoView>(R.id.video_view) ?: return
        VideoPlayerManager.getInstance(requireContext()).play(card.currentVideoUrl, card.binding.tvVideoView)
    }

    /** The video stops while the tab is left, and the shown card plays again on coming back. */
    override fun onPause() {
        super.onPause()
        VideoPlayerManager.getInstance(requireContext()).pause()
    }

    override fun onResume() {
        super.onResume()
        if (currentPage >= 0) binding.viewPager.doOnPreDraw { playPage(currentPage) }
    }

    override fun setLoading(loading: Boolean) {
    }

    override fun setLoadMoreEnabled(enabled: Boolean) {
    }

    override fun setRefreshing(refreshing: Boolean) {
    }

    override fun setLoadMoreLoading(loading: Boolean) {
    }
}

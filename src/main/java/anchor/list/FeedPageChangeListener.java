/*
 * Reacts to page changes in the feed pager. It passes the selected page to the fragment's
 * selectPage and asks the VideoListViewModel for more items as the selection nears the end of the
 * list.
 */
package anchor.list;

import androidx.lifecycle.Lifecycle;

import androidx.viewpager2.widget.ViewPager2;

import app.call.list.LoadMore;
import app.event.ListIntentRequest;
import app.feed.VideoListViewModel;
import profile.adapter.AnchorMediaAdapter;

public final class FeedPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final FeedVideoFragment fragment;

    public FeedPageChangeListener(FeedVideoFragment feedVideoFragment) {
        this.fragment = feedVideoFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        // selectPage runs only while the fragment is RESUMED. The load-more check below runs in
        // every state.
        if (this.fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            this.fragment.selectPage(i);
        }
        // Requests the next page when fewer than five items remain after the selected one.
        AnchorMediaAdapter anchorMediaAdapter = this.fragment.mediaAdapter;
        // With 20 items, selecting index 16 gives 20 - 16 = 4 and sends LoadMore; index 15 gives 5
        // and sends nothing. A null adapter skips the check.
        if (anchorMediaAdapter != null && anchorMediaAdapter.getItemCount() - i < 5) {
            ((VideoListViewModel) this.fragment.getViewModel()).onEvent(new ListIntentRequest(new LoadMore(null)));
        }
    }
}

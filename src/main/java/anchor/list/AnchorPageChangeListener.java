/*
 * Keeps the anchor detail pager, its album strip and its player in step. Each newly selected page
 * starts playback at that index through playVideoAt, scrolls rvAlbum to the same index and moves
 * the thumbnail highlight.
 */
package anchor.list;

import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import app.binding2.AnchorDetailBinding;
import com.torletor.home.AnchorDetailActivity;
import profile.adapter.AnchorAlbumAdapter;

public final class AnchorPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final AnchorDetailActivity activity;

    public AnchorPageChangeListener(AnchorDetailActivity anchorDetailActivity) {
        this.activity = anchorDetailActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        Log.i("AnchorDetailActivity", "position:" + i);
        Log.i("AnchorDetailActivity", "playerPos:" + this.activity.playingPosition);
        AnchorDetailActivity.playVideoAt(this.activity, i);
        ((AnchorDetailBinding) this.activity.getBinding()).rvAlbum.smoothScrollToPosition(i);
        AnchorAlbumAdapter anchorAlbumAdapter = this.activity.thumbnailAdapter;
        if (anchorAlbumAdapter != null) {
            int i2 = anchorAlbumAdapter.selectedPosition;
            // The rows are repainted only when the highlight moves. With selectedPosition 2 and
            // page 5 selected, rows 2 and 5 are refreshed; selecting page 2 again refreshes
            // nothing.
            if (i2 != i) {
                anchorAlbumAdapter.selectedPosition = i;
                anchorAlbumAdapter.notifyItemChanged(i2);
                anchorAlbumAdapter.notifyItemChanged(i);
            }
        }
    }
}

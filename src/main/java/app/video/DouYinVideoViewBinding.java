package app.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.parax.chat.maker.lite.R;

/**
 * The views of layout video_view_douyin (a merge layout): the player, the cover picture shown until
 * the first frame, and the loading spinner. The root is the view the layout was merged into.
 */
public final class DouYinVideoViewBinding implements ViewBinding {
    public final View root;
    public final PlayerView tvVideoView;
    public final ImageView ivCover;
    public final ProgressBar progressCircular;

    public DouYinVideoViewBinding(View root, PlayerView tvVideoView, ImageView ivCover, ProgressBar progressCircular) {
        this.root = root;
        this.tvVideoView = tvVideoView;
        this.ivCover = ivCover;
        this.progressCircular = progressCircular;
    }

    public static DouYinVideoViewBinding bind(View view) {
        return new DouYinVideoViewBinding(view,
                (PlayerView) view.findViewById(R.id.tv_video_view),
                (ImageView) view.findViewById(R.id.iv_cover),
                (ProgressBar) view.findViewById(R.id.progress_circular));
    }

    @Override
    public View getRoot() {
        return root;
    }
}

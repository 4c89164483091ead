/*
 * View binding for a video preview screen: a RelativeLayout root holding a media3 PlayerView.
 * inflate builds it from the layout resource, and getVideoView returns the same player as the
 * public field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

public final class VideoPreviewBinding implements ViewBinding {
    public final RelativeLayout root;
    public final PlayerView playerView;

    public VideoPreviewBinding(RelativeLayout root, PlayerView playerView) {
        this.root = root;
        this.playerView = playerView;
    }

    /** Inflates activity_video_preview (video_view is the player). */
    public static VideoPreviewBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so placing the root is left to the caller. The
        // layout's top view must be a RelativeLayout.
        RelativeLayout root = (RelativeLayout) inflater.inflate(com.parax.chat.maker.lite.R.layout.activity_video_preview, null, false);
        return new VideoPreviewBinding(root, root.findViewById(com.parax.chat.maker.lite.R.id.video_view));
    }

    public PlayerView getVideoView() {
        return playerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs the root layout with its player view; getRoot returns the layout, not the player.
 */
public final class VideoPreviewBinding implements ViewBinding {
    public final RelativeLayout root;
    public final PlayerView playerView;

    public VideoPreviewBinding(RelativeLayout root, PlayerView playerView) {
        this.root = root;
        this.playerView = playerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

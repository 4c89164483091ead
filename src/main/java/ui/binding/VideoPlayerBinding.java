/*
 * Binds the private video screen under a ConstraintLayout root. inflate builds the layout with no
 * parent and fills the fields by id, and the named getters expose the same views under the
 * layout's id names. Field names and ids do not match one to one: for example, tv_total_duration
 * lands in speedText and tv_play_tip in totalTimeText. The getters show which id each field holds.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.parax.chat.maker.lite.R;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;

public final class VideoPlayerBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ShapeTextView actionText;

  public final ImageButton playButton;

  public final ImageView thumbnail;

  public final TextView currentTimeText;

  public final ShapeFrameLayout controlsLayout;

  public final PlayerView playerView;

  public final AppCompatSeekBar seekBar;

  public final TextView speedText;

  public final TextView totalTimeText;

  /**
   * The parameters follow the order in which inflate passes ids, back button first and play tip
   * last, not the field order.
   */
  public VideoPlayerBinding(
      ConstraintLayout rootView,
      ImageButton playButton,
      ImageView thumbnail,
      PlayerView playerView,
      AppCompatSeekBar seekBar,
      ShapeFrameLayout controlsLayout,
      ShapeTextView actionText,
      TextView currentTimeText,
      TextView speedText,
      TextView totalTimeText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.playButton = playButton;
    this.thumbnail = thumbnail;
    this.currentTimeText = currentTimeText;
    this.controlsLayout = controlsLayout;
    this.playerView = playerView;
    this.seekBar = seekBar;
    this.speedText = speedText;
    this.totalTimeText = totalTimeText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** The private video screen (activity_private_video). */
  public static VideoPlayerBinding inflate(LayoutInflater inflater) {
    // With a null parent, no LayoutParams are generated for the root, so whoever attaches the view
    // supplies them.
    View root = inflater.inflate(R.layout.activity_private_video, null, false);
    // findViewById yields null for an absent id, so any field may be null without an error.
    // stv_price goes to actionText, which has no named getter.
    return new VideoPlayerBinding((ConstraintLayout) root, (ImageButton) root.findViewById(R.id.ib_back),
        (ImageView) root.findViewById(R.id.iv_play), (PlayerView) root.findViewById(R.id.player_view),
        (AppCompatSeekBar) root.findViewById(R.id.seek_bar), (ShapeFrameLayout) root.findViewById(R.id.sfl_unlock),
        (ShapeTextView) root.findViewById(R.id.stv_price), (TextView) root.findViewById(R.id.tv_duration),
        (TextView) root.findViewById(R.id.tv_total_duration), (TextView) root.findViewById(R.id.tv_play_tip));
  }

  // The views under the names the private video screen gives them.
  public ImageButton getIbBack() { return playButton; }
  public ImageView getIvPlay() { return thumbnail; }
  public ShapeFrameLayout getSflUnlock() { return controlsLayout; }
  public TextView getTvDuration() { return currentTimeText; }
  public TextView getTvTotalDuration() { return speedText; }
  public TextView getTvPlayTip() { return totalTimeText; }
}

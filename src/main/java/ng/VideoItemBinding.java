/*
 * Holds the already-found views of a picked video cell: the constraint layout root, the thumbnail
 * image, and the delete and play buttons.
 */
package ng;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a picked video item (written from the views its holder looks up).
 */
public final class VideoItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final AppCompatImageView deleteBtn;
  public final ImageView roundedImg;
  public final AppCompatImageView videoPlayBtn;

  /**
   * Views are stored as passed without lookup or null checks; getRoot returns the constraint
   * layout given here.
   */
  public VideoItemBinding(ConstraintLayout rootView, AppCompatImageView deleteBtn, ImageView roundedImg, AppCompatImageView videoPlayBtn) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.roundedImg = roundedImg;
    this.videoPlayBtn = videoPlayBtn;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

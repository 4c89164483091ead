package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of an album photo item (iv_album, iv_lock, iv_video, tv_pravite) (written from the views its holder looks up).
 */
public final class ApiResult implements ViewBinding {
  public final RelativeLayout rootView;
  public final ImageView ivAlbum;
  public final ImageView ivLock;
  public final ImageView ivVideo;
  public final TextView tvPravite;

  public ApiResult(RelativeLayout rootView, ImageView ivAlbum, ImageView ivLock, ImageView ivVideo, TextView tvPravite) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivLock = ivLock;
    this.ivVideo = ivVideo;
    this.tvPravite = tvPravite;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

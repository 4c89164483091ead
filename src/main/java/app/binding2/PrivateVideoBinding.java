/*
 * Binds the private-video layout. bind looks up six required children by id and stops at the first
 * one that is absent, reporting it by resource name. Otherwise it builds a binding whose root is
 * the passed view cast to RelativeLayout. The constructor only stores references, and getRoot
 * returns that root.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.parax.chat.maker.lite.R;

import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class PrivateVideoBinding implements ViewBinding {
  public final RelativeLayout rootLayout;
  public final FrameLayout frameLayout;
  public final ImageView albumImage;
  public final ImageView lockImage;
  public final ImageView videoImage;
  public final ProgressBar progressBar;
  public final TextView privateText;

  public PrivateVideoBinding(RelativeLayout rootLayout, FrameLayout frameLayout, ImageView albumImage, ImageView lockImage, ImageView videoImage, ProgressBar progressBar, TextView privateText) {
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.albumImage = albumImage;
    this.lockImage = lockImage;
    this.videoImage = videoImage;
    this.progressBar = progressBar;
    this.privateText = privateText;
  }

  public static PrivateVideoBinding bind(View view) {
    // id always names the lookup most recently tried, so after a null result it identifies exactly
    // which view was missing. For example, if iv_lock is absent, the exception names iv_lock, not
    // fl_video_container or iv_album.
    int id = R.id.fl_video_container;
    FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.fl_video_container, view);
    if (frameLayout != null) {
      id = R.id.iv_album;
      ImageView albumImage = (ImageView) ViewFinder.findChildViewById(R.id.iv_album, view);
      if (albumImage != null) {
        id = R.id.iv_lock;
        ImageView lockImage = (ImageView) ViewFinder.findChildViewById(R.id.iv_lock, view);
        if (lockImage != null) {
          id = R.id.iv_video;
          ImageView videoImage = (ImageView) ViewFinder.findChildViewById(R.id.iv_video, view);
          if (videoImage != null) {
            id = R.id.progress_circular;
            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(R.id.progress_circular, view);
            if (progressBar != null) {
              id = R.id.tv_pravite;
              TextView privateText = (TextView) ViewFinder.findChildViewById(R.id.tv_pravite, view);
              if (privateText != null) {
                // Reached only when all six lookups succeed. The root cast throws
                // ClassCastException if the layout root is not a RelativeLayout.
                return new PrivateVideoBinding((RelativeLayout) view, frameLayout, albumImage, lockImage, videoImage, progressBar, privateText);
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + resourceName);
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}

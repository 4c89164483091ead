/*
 * Pairs an ImageView root with a second ImageView for an avatar. getRoot exposes the root, and the
 * constructor stores both views as given.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class DualImageBinding implements ViewBinding {

  public final ImageView rootView;

  public final ImageView avatarImage;

  public DualImageBinding(ImageView rootView, ImageView avatarImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

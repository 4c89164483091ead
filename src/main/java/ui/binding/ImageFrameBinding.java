/*
 * Holds a FrameLayout root together with one ImageView child as a ViewBinding. getRoot returns the
 * FrameLayout passed to the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageFrameBinding implements ViewBinding {

  public final FrameLayout rootView;

  public final ImageView frameImage;

  public ImageFrameBinding(FrameLayout rootView, ImageView frameImage) {
    this.rootView = rootView;
    this.frameImage = frameImage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

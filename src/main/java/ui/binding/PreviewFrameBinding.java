/*
 * Holds a FrameLayout root and one ImageView for a preview icon. The constructor stores both, and
 * getRoot returns the FrameLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class PreviewFrameBinding implements ViewBinding {

  public final FrameLayout rootView;

  public final ImageView givePreviewIconView;

  public PreviewFrameBinding(FrameLayout rootView, ImageView givePreviewIconView) {
    this.rootView = rootView;
    this.givePreviewIconView = givePreviewIconView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

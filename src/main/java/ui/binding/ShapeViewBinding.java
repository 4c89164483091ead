/*
 * Pairs any root view with one content view and a variant number. The caller supplies that number,
 * unlike bindings whose constructors fix it. getRoot returns the stored root.
 */
package ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ShapeViewBinding implements ViewBinding {

  // Layout variant this binding was created for
  public final int altRootViewType;

  public final View rootView;

  public final View contentView;

  public ShapeViewBinding(View rootView, View contentView, int altRootViewType) {
    this.altRootViewType = altRootViewType;
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  public final View getRoot() {
    return this.rootView;
  }
}

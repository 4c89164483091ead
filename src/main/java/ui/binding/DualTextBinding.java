/*
 * Wraps a ShapeTextView root and a second ShapeTextView hint in a ViewBinding. getRoot returns the
 * root view passed to the constructor.
 */
package ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;

public final class DualTextBinding implements ViewBinding {

  public final ShapeTextView rootView;

  public final ShapeTextView leftTextHint;

  public DualTextBinding(ShapeTextView rootView, ShapeTextView leftTextHint) {
    this.rootView = rootView;
    this.leftTextHint = leftTextHint;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

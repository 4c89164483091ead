/*
 * Holds a ConstraintLayout root and one TextView label as a ViewBinding. getRoot returns the root,
 * and the constructor receives both views from its caller.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CaptionBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final TextView labelText;

  public CaptionBinding(ConstraintLayout rootView, TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

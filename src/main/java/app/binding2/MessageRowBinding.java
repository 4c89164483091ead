/*
 * Stores a message row's root and four child views, which the caller supplies, in public final
 * fields. Nothing is inflated or looked up here, and getRoot widens the ShapeConstraintLayout root
 * to View.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a message row (written from the views its holder looks up).
 */
public final class MessageRowBinding implements ViewBinding {
  public final ShapeConstraintLayout rootView;
  public final ImageView ivAvatar;
  public final ShapeLinearLayout sllMsg;
  public final TextView tvCountry;
  public final TextView tvName;

  /**
   * No argument is checked, so a null view passed in stays null in its field until a caller
   * dereferences it.
   */
  public MessageRowBinding(ShapeConstraintLayout rootView, ImageView ivAvatar, ShapeLinearLayout sllMsg, TextView tvCountry, TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.sllMsg = sllMsg;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

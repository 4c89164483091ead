/*
 * Keeps the views of a VIP message row, already found by the caller, as public final fields.
 * Beside the avatar, bubble, country and name, it holds the VIP tag image. getRoot returns the
 * ShapeConstraintLayout root typed as View.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a VIP message row (written from the views its holder looks up).
 */
public final class VipMessageItemBinding implements ViewBinding {
  public final ShapeConstraintLayout rootView;
  public final ImageView ivAvatar;
  public final ImageView ivVipTag;
  public final ShapeLinearLayout sllMsg;
  public final TextView tvCountry;
  public final TextView tvName;

  /**
   * ivVipTag comes second, between ivAvatar and sllMsg, so callers must pass the two ImageViews in
   * that order. The compiler cannot catch two ImageViews passed the wrong way round.
   */
  public VipMessageItemBinding(ShapeConstraintLayout rootView, ImageView ivAvatar, ImageView ivVipTag, ShapeLinearLayout sllMsg, TextView tvCountry, TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivVipTag = ivVipTag;
    this.sllMsg = sllMsg;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

/*
 * Plain holder for the views of one Lottie item row. It has no bind method, so whatever creates it
 * must look the views up and pass them in. getRoot returns the ConstraintLayout given as
 * rootLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeLinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LottieItemBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;
  public final ImageView imageView;
  public final ImageView secondImage;
  public final LottieAnimationView animationView;
  public final ShapeLinearLayout linearLayout;
  public final TextView titleView;
  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  public final View contentView;

  public LottieItemBinding(ConstraintLayout rootLayout, ImageView imageView, ImageView secondImage, LottieAnimationView animationView, ShapeLinearLayout linearLayout, TextView titleView, View contentView) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.secondImage = secondImage;
    this.animationView = animationView;
    this.linearLayout = linearLayout;
    this.titleView = titleView;
    this.contentView = contentView;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}

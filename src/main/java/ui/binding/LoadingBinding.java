/*
 * Holds the views of a loading overlay under a ConstraintLayout root. These are a
 * ShapeLinearLayout container, an ImageView, a Lottie animation view, a ProgressBar and a
 * TextView, all given to the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class LoadingBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ShapeLinearLayout contentLayout;

  public final ImageView imageView;

  public final LottieAnimationView lottieAnimationView;

  public final ProgressBar progressBar;

  public final TextView textView;

  /**
   * The container comes fifth, after the ProgressBar, though it is declared first among the
   * fields. Positional callers must follow this order.
   */
  public LoadingBinding(
      ConstraintLayout rootView,
      ImageView imageView,
      LottieAnimationView lottieAnimationView,
      ProgressBar progressBar,
      ShapeLinearLayout contentLayout,
      TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.lottieAnimationView = lottieAnimationView;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

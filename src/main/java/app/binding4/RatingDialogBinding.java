/*
 * Binds dialog_rating, either by inflating it or from a given root: the close image, the star row
 * and its five star images. inflate adds the root to parent only on request, then defers to bind,
 * so both paths fill the same fields.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.parax.chat.maker.lite.R;

/**
 * Holds the views of dialog_rating: the close button and the row of five stars.
 */
public final class RatingDialogBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final ImageView ivClose;

  /**
   * llRatingBar is the row itself; the five stars are also kept as separate fields, ivRating1 to
   * ivRating5, so callers can reach each one without walking the row's children.
   */
  public final LinearLayout llRatingBar;

  public final ImageView ivRating1;

  public final ImageView ivRating2;

  public final ImageView ivRating3;

  public final ImageView ivRating4;

  public final ImageView ivRating5;

  /**
   * The five star parameters map in order to ivRating1 through ivRating5. All of them are
   * ImageViews, so swapping two would compile without any warning.
   */
  public RatingDialogBinding(LinearLayout rootView, ImageView ivClose, LinearLayout llRatingBar,
      ImageView ivRating1, ImageView ivRating2, ImageView ivRating3, ImageView ivRating4, ImageView ivRating5) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llRatingBar = llRatingBar;
    this.ivRating1 = ivRating1;
    this.ivRating2 = ivRating2;
    this.ivRating3 = ivRating3;
    this.ivRating4 = ivRating4;
    this.ivRating5 = ivRating5;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RatingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout params. The addView below then attaches the
    // root when asked; it throws NullPointerException if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RatingDialogBinding bind(View root) {
    // Each star id, iv_rating1 to iv_rating5, is looked up in order. One that is missing leaves a
    // null field without error, and the cast fails if the root is not a LinearLayout.
    return new RatingDialogBinding((LinearLayout) root,
        root.findViewById(R.id.iv_close),
        root.findViewById(R.id.ll_rating_bar),
        root.findViewById(R.id.iv_rating1),
        root.findViewById(R.id.iv_rating2),
        root.findViewById(R.id.iv_rating3),
        root.findViewById(R.id.iv_rating4),
        root.findViewById(R.id.iv_rating5));
  }
}

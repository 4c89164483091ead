/*
 * One binding type shared by several layouts. Each constructor stores six views in View-typed
 * fields and records a kind number, and getRoot uses that kind to pick which stored view is the
 * root. bind is the id-checked path and produces kind 4. The typed constructors produce kinds 1, 3
 * and 4, and only the general constructor can carry another value such as 2. Callers must know the
 * kind before downcasting any field.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.parax.chat.maker.lite.R;
import com.torletor.uibase.PositiveButton;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class TitleBarBinding implements ViewBinding {
  /**
   * Selects the root in getRoot: 1 means backIcon is the root, while 2, 3 and any other value mean
   * rootView.
   */
  public final int kind;
  public final View rootView;
  public final View backIcon;
  public final ImageView moreIcon;
  public final View titleBar;
  public final View titleFrame;
  public final View titleText;

  public TitleBarBinding(View rootView, View backIcon, ImageView moreIcon, View titleBar, View titleFrame, View titleText, int kind) {
    this.kind = kind;
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.moreIcon = moreIcon;
    this.titleBar = titleBar;
    this.titleFrame = titleFrame;
    this.titleText = titleText;
  }

  /**
   * Builds a kind 4 binding: iv_nav_back is backIcon, iv_nav_more moreIcon, rl_title titleBar,
   * fl_title titleFrame and tv_title titleText.
   */
  public static TitleBarBinding bind(View root) {
    // id tracks the current lookup, so the exception below names the first absent view in the
    // order fl_title, iv_nav_back, iv_nav_more, rl_title, tv_title.
    int id = R.id.fl_title;
    FrameLayout titleFrameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.fl_title, root);
    if (titleFrameLayout != null) {
      id = R.id.iv_nav_back;
      ImageView navBackImage = (ImageView) ViewFinder.findChildViewById(R.id.iv_nav_back, root);
      if (navBackImage != null) {
        id = R.id.iv_nav_more;
        ImageView navMoreImage = (ImageView) ViewFinder.findChildViewById(R.id.iv_nav_more, root);
        if (navMoreImage != null) {
          id = R.id.rl_title;
          RelativeLayout titleLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.rl_title, root);
          if (titleLayout != null) {
            id = R.id.tv_title;
            TextView titleTextView = (TextView) ViewFinder.findChildViewById(R.id.tv_title, root);
            if (titleTextView != null) {
              return new TitleBarBinding(root, navBackImage, navMoreImage, titleLayout, titleFrameLayout, titleTextView, 4);
            }
          }
        }
      }
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + resourceName);
  }

  @Override
  public View getRoot() {
    switch (this.kind) {
      // The casts only check the class. Kind 1 from its constructor always holds a FrameLayout
      // here. Kind 2 must have been built with a ShapeRelativeLayout rootView, or this throws
      // ClassCastException.
      case 1: return (FrameLayout) backIcon;
      case 2: return (ShapeRelativeLayout) rootView;
      case 3: return (LinearLayout) rootView;
    } return rootView;
  }

  /**
   * Fixes kind 4 even though the stored views differ in class from bind's: titleBar is an
   * ImageView, titleText a RelativeLayout and titleFrame a TextView.
   */
  public TitleBarBinding(ViewGroup rootView, FrameLayout backIcon, ImageView moreIcon, ImageView titleBar, RelativeLayout titleText, TextView titleFrame) {
    this.kind = 4;
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.moreIcon = moreIcon;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.titleFrame = titleFrame;
  }

  /**
   * Kind 1: getRoot returns backIcon, the FrameLayout, while rootView holds a PositiveButton.
   */
  public TitleBarBinding(FrameLayout backIcon, PositiveButton rootView, ConstraintLayout titleBar, ImageView moreIcon, TextView titleFrame, TextView titleText) {
    this.kind = 1;
    this.backIcon = backIcon;
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.moreIcon = moreIcon;
    this.titleFrame = titleFrame;
    this.titleText = titleText;
  }

  /**
   * Kind 3: getRoot returns rootView, the LinearLayout, and the generic names hold a Banner, an
   * indicator and a RecyclerView.
   */
  public TitleBarBinding(LinearLayout rootView, Banner titleBar, FrameLayout backIcon, CircleIndicator titleFrame, ImageView moreIcon, RecyclerView titleText) {
    this.kind = 3;
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.backIcon = backIcon;
    this.titleFrame = titleFrame;
    this.moreIcon = moreIcon;
    this.titleText = titleText;
  }
}

package com.torletor.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_feed (an anchor card of the home feed: avatar, action button, location, name, photo count) (written from the views its holder looks up).
 */
public final class ItemFeedBinding implements ViewBinding {
  public final ShapeConstraintLayout rootView;
  public final ImageView ivAvatar;
  public final ImageView ivAction;
  public final TextView tvLocation;
  public final TextView tvName;
  public final ShapeTextView tvPhotoCount;

  public ItemFeedBinding(ShapeConstraintLayout rootView, ImageView ivAvatar, ImageView ivAction, TextView tvLocation, TextView tvName, ShapeTextView tvPhotoCount) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAction = ivAction;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPhotoCount = tvPhotoCount;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

/*
 * Builds the reward dialog's views from dialog_ad_reward, or binds them on an already inflated
 * root, and keeps the picture and the amount as public final fields. Both inflate and a direct
 * bind call reach the same constructor through bind.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.parax.chat.maker.lite.R;

/**
 * Holds the views of dialog_ad_reward: the reward's picture and its amount.
 */
public final class AdRewardDialogBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final ImageView ivRewardContent;

  public final TextView tvRewardContent;

  public AdRewardDialogBinding(LinearLayout rootView, ImageView ivRewardContent, TextView tvRewardContent) {
    this.rootView = rootView;
    this.ivRewardContent = ivRewardContent;
    this.tvRewardContent = tvRewardContent;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static AdRewardDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, and parent only supplies its layout params. The
    // explicit addView below does the attaching, so a null parent is fine only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_ad_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdRewardDialogBinding bind(View root) {
    // findViewById returns null for an id that is not in the layout, and that null is stored as
    // is. The cast requires the root to be a LinearLayout.
    return new AdRewardDialogBinding((LinearLayout) root,
        root.findViewById(R.id.iv_reward_content),
        root.findViewById(R.id.tv_reward_content));
  }
}

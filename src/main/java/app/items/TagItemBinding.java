package app.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.hjq.shape.layout.ShapeLinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a tag item (written from the views its holder looks up).
 */
public final class TagItemBinding implements ViewBinding {
  public final ImageView ivTagIcon;
  public final TextView tvTagName;
  public final ShapeLinearLayout rootView;
  public final ShapeLinearLayout sllTag;

  public TagItemBinding(ImageView ivTagIcon, TextView tvTagName, ShapeLinearLayout rootView, ShapeLinearLayout sllTag) {
    this.ivTagIcon = ivTagIcon;
    this.tvTagName = tvTagName;
    this.rootView = rootView;
    this.sllTag = sllTag;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

package app.items;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import com.hjq.shape.layout.ShapeLinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a report reason row (written from the views its holder looks up).
 */
public final class ItemReportBinding implements ViewBinding {
  public final ShapeLinearLayout rootView;
  public final CheckBox cbCheck;
  public final ImageView ivEmoji;
  public final TextView tvReportReason;

  public ItemReportBinding(ShapeLinearLayout rootView, CheckBox cbCheck, ImageView ivEmoji, TextView tvReportReason) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.ivEmoji = ivEmoji;
    this.tvReportReason = tvReportReason;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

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
  public final CheckBox checkBox;
  public final ImageView image;
  public final TextView text;

  public ItemReportBinding(ShapeLinearLayout rootView, CheckBox checkBox, ImageView image, TextView text) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.image = image;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

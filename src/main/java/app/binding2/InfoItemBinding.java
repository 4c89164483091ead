package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of an info row (tv_info_title, tv_info_value) (written from the views its holder looks up).
 */
public final class InfoItemBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextView tvInfoTitle;
  public final TextView tvInfoValue;

  public InfoItemBinding(LinearLayout rootView, TextView tvInfoTitle, TextView tvInfoValue) {
    this.rootView = rootView;
    this.tvInfoTitle = tvInfoTitle;
    this.tvInfoValue = tvInfoValue;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

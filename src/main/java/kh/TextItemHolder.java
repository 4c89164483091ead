package kh;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a plain text row (written from the views its holder looks up).
 */
public final class TextItemHolder implements ViewBinding {
  public final TextView rootView;

  public TextItemHolder(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

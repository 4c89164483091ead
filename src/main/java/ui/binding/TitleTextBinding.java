/*
 * Holds a ConstraintLayout root and one TextView. inflate builds both from the call record row
 * layout, while the constructor accepts views bound elsewhere.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TitleTextBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final TextView titleText;

  public TitleTextBinding(ConstraintLayout rootView, TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Inflates item_chat_call_record (a call record row of the chat list) into [parent]'s params. */
  public static TitleTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
    // attachToRoot is false, so the caller must add the returned root to a parent itself.
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(com.parax.chat.maker.lite.R.layout.item_chat_call_record, parent, false);
    // findViewById returns null when tv_call_record_text is absent, so titleText can be null here
    // without any error.
    return new TitleTextBinding(root, (TextView) root.findViewById(com.parax.chat.maker.lite.R.id.tv_call_record_text));
  }
}

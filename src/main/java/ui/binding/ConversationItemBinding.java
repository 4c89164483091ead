/*
 * Binds an already inflated conversation row. bind looks up each required child by id under the
 * given root, and it builds an instance only when every lookup succeeds; getRoot then returns that
 * root. A failed lookup ends in a NullPointerException that names the missing resource. So a
 * layout that drops or renames one of these ids fails on the first bind, not later when a field is
 * used.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.parax.chat.maker.lite.R;
import com.vanniktech.emoji.EmojiTextView;

import views.ViewFinder;

public final class ConversationItemBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ImageView userIconImage;

  public final ShapeTextView unreadHintText;

  public final TextView userNameTV;

  public final EmojiTextView userLastMessageTV;

  public final View dividerView;

  public final TextView timeText;

  /**
   * The parameters come in a different order from the fields: message text before name, and unread
   * hint before time. Positional callers must follow this signature.
   */
  public ConversationItemBinding(
      ConstraintLayout rootView,
      ImageView userIconImage,
      EmojiTextView userLastMessageTV,
      TextView userNameTV,
      ShapeTextView unreadHintText,
      TextView timeText,
      View dividerView) {
    this.rootView = rootView;
    this.userIconImage = userIconImage;
    this.unreadHintText = unreadHintText;
    this.userNameTV = userNameTV;
    this.userLastMessageTV = userLastMessageTV;
    this.dividerView = dividerView;
    this.timeText = timeText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout because the final step casts it. The lookups run in a
   * fixed order, and each one sets id before it is tried.
   */
  public static ConversationItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.end_layout;
      LinearLayout endLayout = (LinearLayout) ViewFinder.find(R.id.end_layout, rootView);
      if (endLayout != null) {
        id = R.id.iv_avatar;
        ImageView imageView = (ImageView) ViewFinder.find(R.id.iv_avatar, rootView);
        if (imageView != null) {
          id = R.id.tv_message;
          EmojiTextView userLastMessageTV = (EmojiTextView) ViewFinder.find(R.id.tv_message, rootView);
          if (userLastMessageTV != null) {
            id = R.id.tv_name;
            TextView userNameTV = (TextView) ViewFinder.find(R.id.tv_name, rootView);
            if (userNameTV != null) {
              id = R.id.tv_new_count;
              ShapeTextView unreadHintText = (ShapeTextView) ViewFinder.find(R.id.tv_new_count, rootView);
              if (unreadHintText != null) {
                id = R.id.tv_time;
                TextView timeText = (TextView) ViewFinder.find(R.id.tv_time, rootView);
                if (timeText != null) {
                  id = R.id.v_line;
                  View dividerView = ViewFinder.find(R.id.v_line, rootView);
                  if (dividerView != null) {
                    return new ConversationItemBinding((ConstraintLayout) rootView, imageView, userLastMessageTV, userNameTV, unreadHintText, timeText, dividerView);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null, with id still holding the id being tried. For
    // example, if tv_name is absent, the message names tv_name and no later id is checked.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

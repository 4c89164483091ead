/*
 * Inflates the item_gift_left row and binds its views. inflate creates the hierarchy without
 * attaching it, then checks each required id under the new root in turn. It then builds an
 * instance holding the gift image, return-gift tag, count and name views. The parent only supplies
 * layout params, so the caller must add getRoot to a container itself.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.parax.chat.maker.lite.R;

import views.ViewFinder;

public final class GiftLeftItemBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ShapeTextView sallReturnGiftText;

  public final ImageView ivGiftImage;

  public final TextView tvSendGiftName;

  public final TextView tvSendGiftNum;

  /**
   * The parameter order differs from the field order, with count before name. Callers passing
   * views by position must follow this signature.
   */
  public GiftLeftItemBinding(
      ConstraintLayout rootView,
      ImageView ivGiftImage,
      ShapeTextView sallReturnGiftText,
      TextView tvSendGiftNum,
      TextView tvSendGiftName) {
    this.rootView = rootView;
    this.sallReturnGiftText = sallReturnGiftText;
    this.ivGiftImage = ivGiftImage;
    this.tvSendGiftName = tvSendGiftName;
    this.tvSendGiftNum = tvSendGiftNum;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static GiftLeftItemBinding inflate(LayoutInflater inflater, ViewGroup root) {
    // attachToRoot is false, so root only supplies LayoutParams for the new row's root element.
    // The returned view is the inflated row itself, not root.
    View rootView = inflater.inflate(R.layout.item_gift_left, root, false);
    int id;
    missingId: {
      // The row's root element must be a ConstraintLayout; otherwise this cast throws
      // ClassCastException before any lookup runs.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;
      id = R.id.iv_gift;
      ImageView imageView = (ImageView) ViewFinder.find(R.id.iv_gift, rootView);
      if (imageView != null) {
        id = R.id.sll_content;
        ShapeConstraintLayout contentLayout = (ShapeConstraintLayout) ViewFinder.find(R.id.sll_content, rootView);
        if (contentLayout != null) {
          id = R.id.stv_gift_tag;
          ShapeTextView sallSendTagText = (ShapeTextView) ViewFinder.find(R.id.stv_gift_tag, rootView);
          if (sallSendTagText != null) {
            id = R.id.stv_return_gift;
            ShapeTextView sallReturnGiftText = (ShapeTextView) ViewFinder.find(R.id.stv_return_gift, rootView);
            if (sallReturnGiftText != null) {
              id = R.id.tv_gift_count;
              TextView tvSendGiftNum = (TextView) ViewFinder.find(R.id.tv_gift_count, rootView);
              if (tvSendGiftNum != null) {
                id = R.id.tv_gift_name;
                TextView tvSendGiftName = (TextView) ViewFinder.find(R.id.tv_gift_name, rootView);
                if (tvSendGiftName != null) {
                  id = R.id.tv_send_you;
                  TextView sendGiftByTV = (TextView) ViewFinder.find(R.id.tv_send_you, rootView);
                  if (sendGiftByTV != null) {
                    return new GiftLeftItemBinding(rootView2, imageView, sallReturnGiftText, tvSendGiftNum, tvSendGiftName);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached when any lookup returned null, and id is the one that failed. For example, a missing
    // tv_gift_count gives a message naming tv_gift_count.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

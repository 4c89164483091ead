/*
 * Shares one binding class across five different layouts. Every child is stored as a general View
 * field, and altRootViewType records which constructor filled it. Value 0 is a LinearLayout with
 * an audio recorder and emoji editor, 1 is the daily reward dialog, and 2, 3 and 4 are
 * RelativeLayout or ShapeConstraintLayout roots. The static types of the arguments pick the
 * constructor. The typed getters cast fields back to variant 1's types, so they only fit when
 * altRootViewType is 1.
 */
package ui.binding;

import androidx.core.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.parax.chat.maker.lite.R;
import com.torletor.ad.NativeAdView;
import com.torletor.uibase.media.audio.AudioRecordView;
import com.vanniktech.emoji.EmojiEditText;

public final class MessageRowBinding implements ViewBinding {

  // Layout variant this binding was created for
  public final int altRootViewType;

  /**
   * The field is declared as View because each variant has a different root type. Check
   * altRootViewType before casting it.
   */
  public final View rootView;

  public final View contentLayout;

  public final View titleText;

  public final ImageView avatarView;

  public final ImageView iconView;

  public final View indicatorView;

  public final View thumbView;

  public MessageRowBinding(
      LinearLayout rootView,
      AudioRecordView contentLayout,
      EmojiEditText titleText,
      ImageView avatarView,
      ImageView iconView,
      ImageView indicatorView,
      ImageView thumbView) {
    this.altRootViewType = 0;
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.avatarView = avatarView;
    this.iconView = iconView;
    this.indicatorView = indicatorView;
    this.thumbView = thumbView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public MessageRowBinding(
      ConstraintLayout rootView,
      ImageView avatarView,
      ImageView iconView,
      ShapeLinearLayout contentLayout,
      NativeAdView titleText,
      RecyclerView indicatorView,
      ShapeTextView thumbView) {
    this.altRootViewType = 1;
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.indicatorView = indicatorView;
    this.thumbView = thumbView;
  }

  /** Inflates the daily reward dialog (layout dialog_daily_reward) as variant 1. */
  public static MessageRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View view = inflater.inflate(R.layout.dialog_daily_reward, parent, attach);
    // Each requireViewById throws IllegalArgumentException when its id is absent, so a dialog
    // missing one of these six ids fails here instead of leaving a null field. The
    // ConstraintLayout first argument selects the variant 1 constructor.
    return new MessageRowBinding((ConstraintLayout) view, ViewCompat.requireViewById(view, R.id.iv_close),
        ViewCompat.requireViewById(view, R.id.iv_top_pic), ViewCompat.requireViewById(view, R.id.sll_content),
        ViewCompat.requireViewById(view, R.id.native_ad_view), ViewCompat.requireViewById(view, R.id.rv_reward),
        ViewCompat.requireViewById(view, R.id.tv_clam));
  }

  /** Variant 1's views under the daily reward dialog's names. */
  public ImageView getIvClose() {
    return avatarView;
  }

  /**
   * titleText holds the NativeAdView only in variant 1. In variant 0 it is an EmojiEditText, and
   * this cast throws ClassCastException.
   */
  public NativeAdView getNativeAdView() {
    return (NativeAdView) titleText;
  }

  /**
   * The same rule applies: indicatorView is a RecyclerView only in variant 1, and an ImageView or
   * TextView in the others.
   */
  public RecyclerView getRvReward() {
    return (RecyclerView) indicatorView;
  }

  /**
   * Only the variant 1 constructor types thumbView as a ShapeTextView. For other variants, the
   * cast succeeds only if the stored view has that runtime class.
   */
  public ShapeTextView getTvClam() {
    return (ShapeTextView) thumbView;
  }

  /**
   * Variant 4 has a RelativeLayout root whose contentLayout and titleText are TextViews and whose
   * thumbView can be any View. Its second argument is what separates it from the variant 2
   * signature.
   */
  public MessageRowBinding(
      RelativeLayout rootView,
      ImageView avatarView,
      ImageView iconView,
      ImageView indicatorView,
      TextView contentLayout,
      TextView titleText,
      View thumbView) {
    this.altRootViewType = 4;
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.iconView = iconView;
    this.indicatorView = indicatorView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.thumbView = thumbView;
  }

  /**
   * Variant 3 has a ShapeConstraintLayout root, a FrameLayout content area, and TextViews in
   * titleText, indicatorView and thumbView.
   */
  public MessageRowBinding(
      ShapeConstraintLayout rootView,
      FrameLayout contentLayout,
      ImageView avatarView,
      ImageView iconView,
      TextView titleText,
      TextView indicatorView,
      TextView thumbView) {
    this.altRootViewType = 3;
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.avatarView = avatarView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.indicatorView = indicatorView;
    this.thumbView = thumbView;
  }

  /**
   * Variant 2 has a RelativeLayout root, a ConstraintLayout as second argument, four ImageViews
   * and a ShapeTextView title.
   */
  public MessageRowBinding(
      RelativeLayout rootView,
      ConstraintLayout contentLayout,
      ImageView avatarView,
      ImageView iconView,
      ImageView indicatorView,
      ImageView thumbView,
      ShapeTextView titleText) {
    this.altRootViewType = 2;
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.avatarView = avatarView;
    this.iconView = iconView;
    this.indicatorView = indicatorView;
    this.thumbView = thumbView;
    this.titleText = titleText;
  }
}

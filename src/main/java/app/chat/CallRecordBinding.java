package app.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a call record item (written from the views its holder looks up).
 */
public final class CallRecordBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageView ivAvatar;
  public final ImageView ivCountry;
  public final ShapeTextView stvCallType;
  public final TextView tvDuration;
  public final TextView tvName;
  public final TextView tvStartTime;

  public CallRecordBinding(ConstraintLayout rootView, ImageView ivAvatar, ImageView ivCountry, ShapeTextView stvCallType, TextView tvDuration, TextView tvName, TextView tvStartTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.stvCallType = stvCallType;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvStartTime = tvStartTime;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

/*
 * Wraps the inflated dialog_remind_info layout as typed fields: inflate builds the view tree and
 * passes it to bind, which finds each child once by id, and getRoot returns the outer
 * LinearLayout.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.parax.chat.maker.lite.R;

/**
 * Holds the views of dialog_remind_info: the sheet that asks the user to complete the profile.
 */
public final class RemindInfoDialogBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final ImageView ivClose;

  public final ImageView ivTopPic;

  public final TextView btnConfirm;

  public RemindInfoDialogBinding(LinearLayout rootView, ImageView ivClose, ImageView ivTopPic, TextView btnConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTopPic = ivTopPic;
    this.btnConfirm = btnConfirm;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RemindInfoDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_remind_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RemindInfoDialogBinding bind(View root) {
    // The cast throws ClassCastException unless root is the layout's LinearLayout.
    return new RemindInfoDialogBinding((LinearLayout) root,
        root.findViewById(R.id.iv_close),
        root.findViewById(R.id.iv_top_pic),
        root.findViewById(R.id.btn_confirm));
  }
}

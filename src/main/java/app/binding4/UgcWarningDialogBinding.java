/*
 * Wraps the inflated dialog_ugc_warning layout as typed fields for the agreement checkbox, its row
 * and the cancel and confirm texts: inflate builds the view tree and passes it to bind, which
 * finds each child once by id, and getRoot returns the outer LinearLayout.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.parax.chat.maker.lite.R;

/**
 * Holds the views of dialog_ugc_warning: the agreement box and its row, cancel and confirm.
 */
public final class UgcWarningDialogBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final LinearLayout llCheck;

  public final CheckBox ivCheck;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  public UgcWarningDialogBinding(LinearLayout rootView, LinearLayout llCheck, CheckBox ivCheck, TextView tvCancel, TextView tvConfirm) {
    this.rootView = rootView;
    this.llCheck = llCheck;
    this.ivCheck = ivCheck;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static UgcWarningDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since the view is added to it by hand.
    View root = inflater.inflate(R.layout.dialog_ugc_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UgcWarningDialogBinding bind(View root) {
    // root must be the layout's LinearLayout, or this cast throws ClassCastException.
    return new UgcWarningDialogBinding((LinearLayout) root,
        root.findViewById(R.id.ll_check),
        root.findViewById(R.id.iv_check),
        root.findViewById(R.id.tv_cancel),
        root.findViewById(R.id.tv_confirm));
  }
}

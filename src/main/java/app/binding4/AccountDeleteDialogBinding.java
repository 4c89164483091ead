/*
 * Either inflates dialog_account_delete or wraps a view that is already inflated; both paths end
 * in bind. bind looks up the checkbox and the two texts by id. inflate always inflates detached
 * and then adds the root to parent itself when asked.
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
 * Holds the views of dialog_account_delete: the confirmation box, cancel and delete.
 */
public final class AccountDeleteDialogBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final CheckBox primaryView;

  /**
   * descText holds tv_cancel and actionButton holds tv_confirm, so the field names alone do not
   * tell which of the two texts cancels and which deletes.
   */
  public final TextView descText;

  public final TextView actionButton;

  public AccountDeleteDialogBinding(LinearLayout rootView, CheckBox primaryView, TextView descText, TextView actionButton) {
    this.rootView = rootView;
    this.primaryView = primaryView;
    this.descText = descText;
    this.actionButton = actionButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static AccountDeleteDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets LayoutInflater build the root's layout params from
    // parent while keeping it detached. With attachToParent true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_account_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccountDeleteDialogBinding bind(View root) {
    // The cast throws ClassCastException if the layout's root is not a LinearLayout. Ids that are
    // not found give null fields without any error.
    return new AccountDeleteDialogBinding((LinearLayout) root,
        root.findViewById(R.id.cb_confirm_delete),
        root.findViewById(R.id.tv_cancel),
        root.findViewById(R.id.tv_confirm));
  }
}

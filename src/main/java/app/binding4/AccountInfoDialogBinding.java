/*
 * Wraps dialog_account_info, either by inflating it or by binding a view that is already inflated.
 * bind finds the close image and five texts by id: the id and password values, their copy buttons,
 * and the delete link. inflate runs bind after optionally adding the root to parent, so both entry
 * points give the same fields.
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
 * Holds the views of dialog_account_info: the account id and password with their copy buttons, and the delete-account link.
 */
public final class AccountInfoDialogBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final ImageView closeButton;

  public final TextView userIdText;

  public final TextView copyUidButton;

  public final TextView passwordText;

  public final TextView copyPwdButton;

  public final TextView deleteAccountText;

  public AccountInfoDialogBinding(LinearLayout rootView, ImageView closeButton, TextView userIdText, TextView copyUidButton, TextView passwordText, TextView copyPwdButton, TextView deleteAccountText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.userIdText = userIdText;
    this.copyUidButton = copyUidButton;
    this.passwordText = passwordText;
    this.copyPwdButton = copyPwdButton;
    this.deleteAccountText = deleteAccountText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * For example, inflate(inflater, container, true) inflates with container's layout params, then
   * adds the root as container's last child, then binds. With false, the root stays detached and
   * the caller must add it.
   */
  public static AccountInfoDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_account_info, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, because addView is
    // called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccountInfoDialogBinding bind(View root) {
    // The arguments follow the constructor's order: close, user id, copy id, password, copy
    // password, delete. A missing id leaves that field null. A root that is not a LinearLayout
    // throws ClassCastException.
    return new AccountInfoDialogBinding((LinearLayout) root,
        root.findViewById(R.id.iv_close),
        root.findViewById(R.id.tv_user_id),
        root.findViewById(R.id.tv_copy_uid),
        root.findViewById(R.id.tv_password),
        root.findViewById(R.id.tv_copy_pwd),
        root.findViewById(R.id.tv_delete_account));
  }
}

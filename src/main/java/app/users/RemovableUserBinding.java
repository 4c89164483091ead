/*
 * Keeps a removable-user row's six views as fields, so a holder reads them directly instead of
 * looking each one up. The constructor only stores what it is given and checks nothing, so whoever
 * builds it decides which view fills each field.
 */
package app.users;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.torletor.uibase.PositiveButton;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a blocked-user row with a remove button (written from the views its holder looks up).
 */
public final class RemovableUserBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final PositiveButton btnRemove;
  public final ImageView ivAvatar;
  public final ImageView ivCountry;
  public final TextView tvCountry;
  public final TextView tvName;

  public RemovableUserBinding(ConstraintLayout rootView, PositiveButton btnRemove, ImageView ivAvatar, ImageView ivCountry, TextView tvCountry, TextView tvName) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
  }

  @Override
  public View getRoot() {
    // The row's ConstraintLayout is the root reported to ViewBinding callers.
    return rootView;
  }
}

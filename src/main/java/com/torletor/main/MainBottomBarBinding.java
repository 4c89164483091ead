package com.torletor.main;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The main screen's bottom bar: secondaryView is the ConstraintLayout that holds the tab icons
 * and their badges (tagged sv_match_card, sv_event_unread, stv_msg_unread).
 */
public final class MainBottomBarBinding implements ViewBinding {
  public final ConstraintLayout secondaryView;

  public MainBottomBarBinding(ConstraintLayout secondaryView) {
    this.secondaryView = secondaryView;
  }

  @Override
  public View getRoot() {
    return secondaryView;
  }
}

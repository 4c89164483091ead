// Stand-in for TopOn/AnyThink's ATNativePrepareInfo: which views of a custom native layout show
// the title, text, icon, picture and button, and which of them take clicks.
package com.anythink.nativead.api;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class ATNativePrepareInfo {
  private View titleView;
  private View descView;
  private View iconView;
  private View mainImageView;
  private View ctaView;
  private List<View> clickViewList = new ArrayList<>();

  public void setTitleView(View v) { titleView = v; }
  public void setDescView(View v) { descView = v; }
  public void setIconView(View v) { iconView = v; }
  public void setMainImageView(View v) { mainImageView = v; }
  public void setCtaView(View v) { ctaView = v; }
  public void setClickViewList(List<View> views) { clickViewList = views; }
  public View getTitleView() { return titleView; }
  public View getCtaView() { return ctaView; }
  public List<View> getClickViewList() { return clickViewList; }
}

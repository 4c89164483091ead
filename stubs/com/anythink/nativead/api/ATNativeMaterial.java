// Stand-in for TopOn/AnyThink's ATNativeMaterial: the parts of a self-rendered native ad (title,
// text, icon, picture, button text). The stand-in ads are express ads, so they carry only a title.
package com.anythink.nativead.api;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class ATNativeMaterial {
  private final String title;

  ATNativeMaterial(String title) {
    this.title = title;
  }

  public String getTitle() { return title; }
  public String getDescriptionText() { return null; }
  public View getAdIconView() { return null; }
  public String getIconImageUrl() { return null; }
  public String getCallToActionText() { return null; }
  public View getAdMediaView() { return null; }
  public List<String> getImageUrlList() { return new ArrayList<>(); }
  public int getMainImageHeight() { return 0; }
  public int getMainImageWidth() { return 0; }
  public String getMainImageUrl() { return null; }
}

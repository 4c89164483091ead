// Stand-in for TopOn/AnyThink's ATNativeImageView: an image view for a native ad's icon or picture
// (the stand-in keeps the url; it loads nothing).
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
  private String url;

  public ATNativeImageView(Context context) {
    super(context);
  }

  public void setImage(String url) {
    this.url = url;
  }

  public String getImageUrl() {
    return url;
  }
}

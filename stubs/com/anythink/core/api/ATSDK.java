// Stand-in for TopOn/AnyThink's ATSDK: init only records the app id; the stand-in ads need no
// network.
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
  private static String appId;

  private ATSDK() {}

  public static void init(Context context, String appId, String appKey) {
    ATSDK.appId = appId;
  }

  public static boolean isInited() {
    return appId != null;
  }
}

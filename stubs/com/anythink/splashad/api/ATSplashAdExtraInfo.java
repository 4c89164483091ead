// Stand-in for TopOn/AnyThink's ATSplashAdExtraInfo: how a splash ad ended.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
  private final int dismissType;

  public ATSplashAdExtraInfo(int dismissType) {
    this.dismissType = dismissType;
  }

  public int getDismissType() {
    return dismissType;
  }
}

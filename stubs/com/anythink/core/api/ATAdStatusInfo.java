// Stand-in for TopOn/AnyThink's ATAdStatusInfo: whether a placement has an ad ready or loading, and
// the info of the ready ad with the highest eCPM.
package com.anythink.core.api;

public class ATAdStatusInfo {
  private final boolean loading;
  private final boolean ready;
  private final ATAdInfo topAdInfo;

  public ATAdStatusInfo(boolean loading, boolean ready, ATAdInfo topAdInfo) {
    this.loading = loading;
    this.ready = ready;
    this.topAdInfo = topAdInfo;
  }

  public boolean isLoading() {
    return loading;
  }

  public boolean isReady() {
    return ready;
  }

  public ATAdInfo getATTopAdInfo() {
    return topAdInfo;
  }
}

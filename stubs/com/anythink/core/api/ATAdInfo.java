// Stand-in for TopOn/AnyThink's ATAdInfo (the SDK is not served): what one ad impression reports,
// its placement, network, format, country, currency and revenue.
package com.anythink.core.api;

public class ATAdInfo {
  private final String placementId;
  private final String format;

  public ATAdInfo(String placementId, String format) {
    this.placementId = placementId;
    this.format = format;
  }

  public String getPlacementId() {
    return placementId;
  }

  public String getFormat() {
    return format;
  }

  /** The ad network's own unit id; the stand-in network answers the placement itself. */
  public String getNetworkPlacementId() {
    return placementId;
  }

  public String getNetworkName() {
    return StandInAds.NETWORK_NAME;
  }

  public String getCountry() {
    return StandInAds.COUNTRY;
  }

  public String getCurrency() {
    return StandInAds.CURRENCY;
  }

  /** Revenue of this one impression, in getCurrency(). */
  public Double getPublisherRevenue() {
    return StandInAds.ecpm(placementId) / 1000.0;
  }

  public double getEcpm() {
    return StandInAds.ecpm(placementId);
  }

  @Override
  public String toString() {
    return "ATAdInfo(" + placementId + ", " + format + ")";
  }
}

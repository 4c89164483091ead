// Stand-in for the ad SDK's ad data type that bidding.AdUnitHolder keeps (the SDK is not served and no file
// shows its members).
package addata;

public class AdDataHolder {
}

// Stand-in for the ad SDK's bid controller type that app.ads4.BidAd hands out (the SDK is not served and no
// file shows its members).
package bid;

public class BidController {
}

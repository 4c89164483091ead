// Stand-in for the Kwai ads SDK's rewarded-ad config (the SDK is not served), which R8 left as
// sd.RewardConfig; no member of it is read here.
package sd;

public class RewardConfig {
}

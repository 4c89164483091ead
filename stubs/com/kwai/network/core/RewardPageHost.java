// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the screen that shows a rewarded ad (KwaiRewardFragment).
package com.kwai.network.core;

public interface RewardPageHost {
}

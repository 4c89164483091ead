// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the handler of the actions an ad's template sends (a conversion: open the landing page; a reward
// page event); a handler takes only the kinds it cares about.
package com.kwai.network.core;

public interface AdActionHandler {
    default void onConversionEvent(ConversionEvent action) {
    }

    default void onRewardEvent(RewardEvent action) {
    }
}

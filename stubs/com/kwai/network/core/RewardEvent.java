// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// an event of a rewarded ad's page, with its parameters by key.
package com.kwai.network.core;

import java.util.Map;

public class RewardEvent {
    public Map<String, Object> params;
}

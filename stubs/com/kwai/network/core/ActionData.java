// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// an action of an interstitial's page, with its parameters by key.
package com.kwai.network.core;

import java.util.Map;

public class ActionData {
    public Map<String, Object> params;
}

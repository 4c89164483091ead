// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// an action of a playing ad, with its parameters (ACTION_TYPE and the tracking macros).
package com.kwai.network.core;

import java.util.Map;

public class ActionEvent {
    public Map<String, String> params;
}

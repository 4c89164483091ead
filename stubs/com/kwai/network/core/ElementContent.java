// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the content of a template element, filled from its layer's content properties.
package com.kwai.network.core;

import java.util.HashMap;
import java.util.Map;

public class ElementContent {
    public final Map<String, Object> values = new HashMap<>();
}

// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// a layer's properties: scale, mask, opacity, transform values and content, each absent when not set.
package com.kwai.network.core;

import java.util.Map;

public class LayerProps {
    public Value scale;
    public Object mask;
    public Value opacity;
    public Object transform;
    public Map<String, Object> content;

    public static class Value {
        public float value;
    }
}

// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the owner of a template's value store, which ValuePutOperation writes to.
package com.kwai.network.core;

import java.util.HashMap;
import java.util.Map;

public class ValueProvider {
    public final Store store = new Store();

    /** The template's values by key; lookup reads a dotted path from them. */
    public static class Store {
        public final Map<String, Object> values = new HashMap<>();

        public Object lookup(String key, boolean strict) {
            return ValueResolver.resolve(values, key, strict, 0);
        }
    }
}

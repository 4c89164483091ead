// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// looks a key (a dotted path) up in a template's data.
package com.kwai.network.core;

public final class ValueResolver {
    private ValueResolver() {
    }

    /** The value at key in data, or null; strict and mode are not used by this stand-in. */
    public static Object resolve(Object data, String key, boolean strict, int mode) {
        return JsonPathResolver.resolve(data, key);
    }
}

// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the string-keyed cache that ComparatorKeyedCache wraps.
package com.kwai.network.core;

import java.util.Collection;

public interface KeyedCache {
    boolean put(String key, CacheValue value);

    CacheValue get(String key);

    Collection<String> keys();

    CacheValue remove(String key);
}

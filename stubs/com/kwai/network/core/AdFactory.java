// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the entry cache that NoOpCache implements.
package com.kwai.network.core;

public interface AdFactory {
    CacheEntry get(String key);

    void put(String key, CacheEntry entry);
}

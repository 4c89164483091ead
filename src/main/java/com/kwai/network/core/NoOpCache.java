package com.kwai.network.core;

/**
 * Represents a cache that does nothing - it is never fulfilled and associated commands take no
 * action
 */
public class NoOpCache implements AdFactory {

    @Override
    public CacheEntry get(String cache) {
        return null;
    }

    @Override
    public void put(String key, CacheEntry entry) {
        // no-op
    }
}

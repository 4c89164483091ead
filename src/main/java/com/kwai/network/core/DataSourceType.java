/*
 * Enumerates where loaded data came from: network, disk cache or memory cache.
 */
package com.kwai.network.core;

public enum DataSourceType {
    NETWORK,
    DISC_CACHE,
    MEMORY_CACHE
}

/*
 * Wraps another KeyedCache so that storing under a key first evicts any stored key the comparator
 * ranks equal to it. Reads, key listing and removal go straight to the delegate with exact keys;
 * only put consults the comparator.
 */
package com.kwai.network.core;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

public class ComparatorKeyedCache implements KeyedCache {
    public final KeyedCache delegate;
    public final Comparator<String> comparator;

    public ComparatorKeyedCache(KeyedCache keyedCache, Comparator<String> comparator) {
        this.delegate = keyedCache;
        this.comparator = comparator;
    }

    @Override
    public boolean put(String key, CacheValue cacheValue) {
        // The scan runs while holding the delegate's monitor, and at most one match is removed:
        // the first one the iterator yields. For instance, with a comparator that ignores case,
        // putting "a" drops a stored "A".
        synchronized (delegate) {
            // 查找与新键等价的旧键
            Iterator<String> iterator = delegate.keys().iterator();
            String existingKey = null;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                String candidate = iterator.next();
                if (comparator.compare(key, candidate) == 0) {
                    existingKey = candidate;
                    break;
                }
            }
            if (existingKey != null) {
                // 删除旧键对应的缓存
                delegate.remove(existingKey);
            }
        }
        return delegate.put(key, cacheValue);
    }


    @Override
    public CacheValue get(String key) {
        return delegate.get(key);
    }

    @Override
    public Collection<String> keys() {
        return delegate.keys();
    }

    @Override
    public CacheValue remove(String key) {
        return delegate.remove(key);
    }
}

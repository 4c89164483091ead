/*
 * Abstract source of allocations: subclasses report a maximum size and turn two keys into an
 * Allocation, which holds a key and its value in final fields.
 */
package com.kwai.network.core;

import androidx.annotation.NonNull;

public abstract class ResourceAllocator {

    public static final class Allocation {

        @NonNull
        public final ResourceKey key;
        @NonNull
        public final ResourceValue value;

        public Allocation(@NonNull ResourceKey key, @NonNull ResourceValue value) {
            this.key = key;
            this.value = value;
        }
    }

    public abstract int getMaxSize();

    @NonNull
    public abstract Allocation allocate(@NonNull ResourceKey key, @NonNull ResourceKey otherKey);
}

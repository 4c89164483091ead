/*
 * Mutable wrapper around a nullable int array.
 */
package com.kwai.network.core;

import androidx.annotation.Nullable;

public final class IntArrayHolder {
    @Nullable
    public int[] values;
}

/*
 * Looks up the ProviderItem for a business id and may return null.
 */
package com.kwai.network.core;

import androidx.annotation.Nullable;

public interface CrashCallback {

    @Nullable
    ProviderItem findItem(int bizId);
}

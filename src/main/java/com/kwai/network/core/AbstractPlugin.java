/*
 * Abstract base for plugins that each supply a numeric code, a name and an init step taking a
 * Context.
 */
package com.kwai.network.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public abstract class AbstractPlugin {
    public String formatError(@Nullable Throwable th) {
        // A null throwable or an empty toString gives e.g. "Foo error"; otherwise the result is
        // "Foo " followed by the throwable text.
        if (th == null || TextUtils.isEmpty(th.toString())) {
            return getName() + " error";
        }
        return getName() + " " + th.toString();
    }

    public abstract int getCode();

    public abstract String getName();

    public abstract void init(Context context);
}

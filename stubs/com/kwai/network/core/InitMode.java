// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the SDK's start modes; only the levels the tree names.
package com.kwai.network.core;

public final class InitMode {
    private InitMode() {
    }

    public enum Level {
        MAX,
        SAFE
    }
}

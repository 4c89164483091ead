// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the SDK's start-up tasks; only the priority the tree names.
package com.kwai.network.core;

public final class InitTasks {
    private InitTasks() {
    }

    public enum Priority {
        MAX
    }
}

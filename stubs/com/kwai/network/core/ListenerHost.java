// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the player that ListenerHolder listens to, with its state and frame callbacks.
package com.kwai.network.core;

public final class ListenerHost {
    private ListenerHost() {
    }

    public interface OnStateChange {
    }

    public interface OnFrame {
    }
}

package com.kwai.network.core;

/**
 * Abstract holder of a static handle method that ignores the item it receives.
 */
public abstract class NoOpHelper {
    public static void handle(HandledItem item) {
    }
}

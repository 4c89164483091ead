/*
 * Holds a shared singleton instance and one shared java.util.Random.
 */
package com.kwai.network.core;

import java.util.Random;

public final class RandomUtils {
    public static final RandomUtils instance = new RandomUtils();
    public static final Random random = new Random();
}

/*
 * Declares a factory that produces a new ValueAnimation typed by K and A.
 */
package com.kwai.network.core;

public interface AnimationFactory<K, A> {
    ValueAnimation<K, A> createAnimation();
}

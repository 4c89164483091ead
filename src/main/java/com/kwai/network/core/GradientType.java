/*
 * Gradient kinds: linear or radial.
 */
package com.kwai.network.core;

public enum GradientType {
    Linear,
    Radial
}

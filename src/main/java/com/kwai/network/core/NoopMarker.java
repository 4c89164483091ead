/*
 * Marker implementation that adds no members of its own.
 */
package com.kwai.network.core;

public final class NoopMarker implements Marker {
}

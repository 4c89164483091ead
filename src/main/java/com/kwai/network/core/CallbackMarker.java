/*
 * Empty marker interface with no members, used only as a type tag.
 */
package com.kwai.network.core;

public interface CallbackMarker {
}

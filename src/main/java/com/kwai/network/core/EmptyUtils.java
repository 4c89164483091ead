/*
 * Final class that declares no fields or methods of its own.
 */
package com.kwai.network.core;

public final class EmptyUtils {
}

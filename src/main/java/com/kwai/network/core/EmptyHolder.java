/*
 * Public class with no fields or methods of its own.
 */
package com.kwai.network.core;

public class EmptyHolder {
}

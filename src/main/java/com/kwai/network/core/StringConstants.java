/*
 * Holds a mutable static default string value.
 */
package com.kwai.network.core;

public class StringConstants {
    public static String DEFAULT_VALUE = "";
}

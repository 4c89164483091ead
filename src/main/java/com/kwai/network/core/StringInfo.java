/*
 * Plain holder of four string fields.
 */
package com.kwai.network.core;

public class StringInfo {
    public String name;
    public String value;
    public String key;
    public String extra;
}

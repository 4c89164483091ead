/*
 * Holds one eagerly created SharedService instance.
 */
package com.kwai.network.core;

public class SingletonHolder {
    public static final SharedService INSTANCE = new SharedService();
}

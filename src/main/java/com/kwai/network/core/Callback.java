/*
 * Generic single-method callback that receives one result value of type T.
 */
package com.kwai.network.core;

public interface Callback<T> {
    void onResult(T t);
}

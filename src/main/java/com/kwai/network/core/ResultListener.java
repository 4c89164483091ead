/*
 * Callback that receives an SdkResponse through its single onResult method.
 */
package com.kwai.network.core;

public interface ResultListener {
    void onResult(SdkResponse sdkResponse);
}

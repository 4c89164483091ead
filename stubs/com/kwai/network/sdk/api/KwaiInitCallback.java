// Stand-in for com.kwai.network.sdk.api.KwaiInitCallback (Kwai ads SDK, not served): told how the
// SDK's init ended.
package com.kwai.network.sdk.api;

public interface KwaiInitCallback {
    void onSuccess();

    void onFail(int code, String message);
}

/*
 * Adds and removes web message listeners on a WebView. Adding goes straight to WebViewBridge.
 * Removal first checks a feature-support flag and then calls the WebView provider's boundary
 * interface.
 */
package com.iab.omid.library.vungle.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

import webmessage.MessageListener;
import webmessage.WebViewBridge;

import webadapter.ApiWrapper;
import webfeature.RefreshResult;
import webfeature.UploadVideoContinuation;

public class ApiResult
{
    public ApiResult()
    {
    }

    /**
     * Passes all four arguments to WebViewBridge unchanged and makes no support check of its own.
     */
    public void addWebMessageListener(@NonNull WebView webview, @NonNull String s, @NonNull Set<String> set, @NonNull MessageListener listener)
    {
        WebViewBridge.addWebMessageListener(webview, s, set, listener);
    }

    public void removeWebMessageListener(@NonNull WebView webview, @NonNull String s)
    {
        // Throws the exception built by RefreshResult when the feature is unsupported, so the
        // provider is never reached; otherwise it wraps the provider's WebView and removes the
        // listener named s.
        if (!RefreshResult.feature.isSupported())
        {
            throw RefreshResult.createUnsupportedException();
        } else
        {
            ((WebViewProviderBoundaryInterface) new ApiWrapper(UploadVideoContinuation.provider.createWebView(webview), 20).boundaryInterface).removeWebMessageListener(s);
            return;
        }
    }
}

package webfeature;

import androidx.webkit.internal.WebViewFeatureInternal;

/**
 * The WebView feature that web-message listeners need, and the error for when it is missing.
 */
public final class RefreshResult {
    public static final WebViewFeatureInternal feature = WebViewFeatureInternal.WEB_MESSAGE_LISTENER;

    private RefreshResult() {
    }

    public static UnsupportedOperationException createUnsupportedException() {
        return WebViewFeatureInternal.getUnsupportedOperationException();
    }
}

package webfeature;

import androidx.webkit.internal.WebViewGlueCommunicator;
import androidx.webkit.internal.WebViewProviderFactory;

/**
 * The WebView provider's factory, which gives each WebView its boundary interface. Read only after
 * the feature check passes, since getting it needs a WebView that supports the support library.
 */
public final class UploadVideoContinuation {
    public static final WebViewProviderFactory provider = WebViewGlueCommunicator.getFactory();

    private UploadVideoContinuation() {
    }
}

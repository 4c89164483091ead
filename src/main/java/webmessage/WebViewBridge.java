package webmessage;

import android.webkit.WebView;

import androidx.webkit.WebViewCompat;

import java.util.Set;

/**
 * Registers web-message listeners on a WebView through androidx.webkit.
 */
public final class WebViewBridge {
    private WebViewBridge() {
    }

    /**
     * Injects jsObjectName into the pages of webView whose origin matches one of allowedOriginRules;
     * their messages go to listener.
     */
    public static void addWebMessageListener(WebView webView, String jsObjectName, Set<String> allowedOriginRules, MessageListener listener) {
        WebViewCompat.addWebMessageListener(webView, jsObjectName, allowedOriginRules, listener);
    }
}

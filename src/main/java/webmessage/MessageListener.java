package webmessage;

import androidx.webkit.WebViewCompat;

/**
 * Receives the messages that a page posts to an injected JavaScript object.
 */
public interface MessageListener extends WebViewCompat.WebMessageListener {
}

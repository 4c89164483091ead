/*
 * Runnable that opens either an anchor detail screen or a chat screen for the given id. run picks
 * both the route and the source tag, webView or yxWebView, from the type code.
 */
package navigation;

import helpers.RouterHelper;

public final class NavigationTask implements Runnable {
    public final int type;
    public final long id;

    public NavigationTask(long id, int type) {
        this.type = type;
        this.id = id;
    }

    @Override
    public final void run() {
        int type = this.type;
        long id = this.id;
        switch (type) {
            case 0:
                RouterHelper.navigateWithExtras("/home/AnchorDetailActivity", "anchorId", id, "source", "webView");
                return;
            case 1:
                RouterHelper.navigateWithExtras("/chat/ChatActivity", "peerId", id, "source", "webView");
                return;
            case 2:
                RouterHelper.navigateWithExtras("/home/AnchorDetailActivity", "anchorId", id, "source", "yxWebView");
                return;
            // Any type other than 0, 1 or 2, including negative values, opens chat with source
            // yxWebView.
            default:
                RouterHelper.navigateWithExtras("/chat/ChatActivity", "peerId", id, "source", "yxWebView");
                return;
        }
    }
}

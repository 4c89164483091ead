/*
 * View binding for a web view screen: a LinearLayout root holding a progress bar and a WebView.
 * inflate builds the layout and looks up both children by ID. It returns the binding, or throws
 * naming whichever resource was missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.parax.chat.maker.lite.R;

import views.ViewFinder;

public final class WebViewBinding implements ViewBinding {
    public final LinearLayout root;
    public final WebView webView;
    public final ProgressBar progressBar;

    public WebViewBinding(LinearLayout root, ProgressBar progressBar, WebView webView) {
        this.root = root;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public static WebViewBinding inflate(LayoutInflater inflater) {
        // No parent is given and the view is not attached, so the caller must place the root
        // itself.
        View rootView = inflater.inflate(R.layout.activity_webview, null, false);
        // id tracks the current lookup so the exception below names the child that came back null.
        int id = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(id, rootView);
        if (progressBar != null) {
            id = R.id.web_view;
            WebView webView = (WebView) ViewFinder.findChildViewById(id, rootView);
            if (webView != null) {
                return new WebViewBinding((LinearLayout) rootView, progressBar, webView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * Pairs two TextViews; the first also serves as the root that getRoot returns, and the second is
 * stored beside it.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {

    public final TextView rootTextView;

    public final TextView textView;

    public TwoTextBinding(TextView rootTextView, TextView textView) {
        this.rootTextView = rootTextView;
        this.textView = textView;
    }

    @Override // app.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootTextView;
    }
}

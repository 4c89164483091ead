package app.binding4;

import android.view.View;
import android.widget.TextView;

import app.viewbinding.BaseBinding;

/**
 * The root is itself a TextView; textView is the second view passed in.
 */
public final class TwoTextBinding implements BaseBinding {

    public final TextView rootTextView;

    public final TextView textView;

    public TwoTextBinding(TextView rootTextView, TextView textView) {
        this.rootTextView = rootTextView;
        this.textView = textView;
    }

    @Override // app.viewbinding.BaseBinding
    public final View getRoot() {
        return this.rootTextView;
    }
}

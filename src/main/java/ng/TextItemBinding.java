package ng;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of a plain text cell, whose root is the text view itself.
 */
public final class TextItemBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView tvContent;

    public TextItemBinding(TextView rootView, TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

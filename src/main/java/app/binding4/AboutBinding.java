package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.BaseBinding;

/**
 * Holds one layout's views. getRoot returns the ConstraintLayout, not the image or text view.
 */
public final class AboutBinding implements BaseBinding {
    public final ConstraintLayout rootView;

    public final ImageView imageView;

    public final TextView textView;

    public AboutBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override // app.viewbinding.BaseBinding
    public final View getRoot() {
        return this.rootView;
    }
}

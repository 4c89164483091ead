/*
 * Holds a ConstraintLayout root with one ImageView and one TextView, all stored exactly as passed
 * to the constructor.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class AboutBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy; getRoot returns it unchanged.
     */
    public final ConstraintLayout rootView;

    public final ImageView imageView;

    public final TextView textView;

    public AboutBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override // app.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}

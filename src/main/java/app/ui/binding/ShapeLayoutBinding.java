/*
 * View binding over a ShapeLinearLayout and four text views, plus an int kind supplied by the
 * caller. The layout is returned both by getLayout and as the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class ShapeLayoutBinding implements ViewBinding {
    public final int kind;
    public final ShapeLinearLayout layout;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;

    public ShapeLayoutBinding(ShapeLinearLayout layout,
                              TextView label1, TextView label2, TextView label3, TextView label4,
                              int kind) {
        this.kind = kind;
        this.layout = layout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
    }

    public ShapeLinearLayout getLayout() {
        return layout;
    }

    @Override
    public View getRoot() {
        // The switch has only a default branch, so the root is the layout whatever value kind
        // holds.
        switch (kind) {
            default:
                return layout;
        }
    }
}

/*
 * Holds a RelativeLayout root with a PositiveButton, a ShapeEditText and a TextView, stored as
 * received; getRoot returns the root.
 */
package app.binding4;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.shape.view.ShapeEditText;
import com.torletor.uibase.PositiveButton;

import androidx.viewbinding.ViewBinding;

public final class EditIntroBinding implements ViewBinding {

    public final PositiveButton positiveButton;

    public final TextView textView;

    public final ShapeEditText editText;
    public final RelativeLayout rootView;

    /**
     * The argument order differs from the field order: button, then edit text, then text view.
     */
    public EditIntroBinding(RelativeLayout relativeLayout, PositiveButton positiveButton, ShapeEditText shapeEditText, TextView textView) {
        this.rootView = relativeLayout;
        this.positiveButton = positiveButton;
        this.editText = shapeEditText;
        this.textView = textView;
    }

    @Override // app.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}

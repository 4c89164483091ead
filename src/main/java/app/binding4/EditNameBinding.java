/*
 * Stores the views of a RelativeLayout with a PositiveButton, a ShapeEditText and a TextView
 * exactly as received; getRoot hands back the root.
 */
package app.binding4;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.shape.view.ShapeEditText;
import com.torletor.uibase.PositiveButton;

import androidx.viewbinding.ViewBinding;

public final class EditNameBinding implements ViewBinding {

    public final TextView textView;

    public final ShapeEditText editText;

    public final PositiveButton positiveButton;
    public final RelativeLayout rootView;

    /**
     * Takes the button first, then the edit text, then the text view, which is the reverse of the
     * field order.
     */
    public EditNameBinding(RelativeLayout relativeLayout, PositiveButton positiveButton, ShapeEditText shapeEditText, TextView textView) {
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

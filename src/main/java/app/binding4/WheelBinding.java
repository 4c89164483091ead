/*
 * Binds a wheel picker layout whose root is a ShapeLinearLayout holding a PositiveButton and a
 * WheelView. inflate builds it from the layout resource with variant 0. It uses requireViewById,
 * so a missing button or wheel throws at once instead of leaving a null field. getRoot returns the
 * root layout for every variant.
 */
package app.binding4;

import androidx.core.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.torletor.uibase.PositiveButton;
import com.torletor.uibase.wheelview.WheelView;

import androidx.viewbinding.ViewBinding;

public final class WheelBinding implements ViewBinding {

    public final WheelView wheelView;

    public final ShapeLinearLayout rootLayout;

    public final PositiveButton positiveButton;
    public final int variant;

    public WheelBinding(ShapeLinearLayout shapeLinearLayout, PositiveButton positiveButton, WheelView wheelView, int variant) {
        this.variant = variant;
        this.rootLayout = shapeLinearLayout;
        this.positiveButton = positiveButton;
        this.wheelView = wheelView;
    }

    /** Inflates the wheel picker layout (dialog_wheel_picker), attached to parent when attach is set. */
    public static WheelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(com.parax.chat.maker.lite.R.layout.dialog_wheel_picker, parent, attach);
        // The ShapeLinearLayout cast assumes the returned view is that type. When attach is true,
        // LayoutInflater returns the parent rather than the inflated root, so the cast then
        // applies to the parent.
        return new WheelBinding((ShapeLinearLayout) root,
                ViewCompat.requireViewById(root, com.parax.chat.maker.lite.R.id.btn_confirm),
                ViewCompat.requireViewById(root, com.parax.chat.maker.lite.R.id.wheel_view), 0);
    }

    public final ShapeLinearLayout getLayout() {
        return this.rootLayout;
    }

    @Override // app.viewbinding.ViewBinding
    public final View getRoot() {
        int variant = this.variant;
        ShapeLinearLayout shapeLinearLayout = this.rootLayout;
        switch (variant) {
            default:
                return shapeLinearLayout;
        }
    }
}

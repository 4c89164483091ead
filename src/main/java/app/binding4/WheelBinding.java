package app.binding4;

import android.view.View;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.torletor.uibase.PositiveButton;
import com.torletor.uibase.wheelview.WheelView;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot and getLayout both return rootLayout for every variant value. variant is stored but does
 * not change the result.
 */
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

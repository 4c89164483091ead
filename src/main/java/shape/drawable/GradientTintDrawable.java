/*
 * Single-colour GradientDrawable that ignores tinting. Both tint setters are overridden with empty
 * bodies, so the colour stays as it was built.
 */
package shape.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

public final class GradientTintDrawable extends GradientDrawable {

    public GradientTintDrawable(int color) {
        super(Orientation.BOTTOM_TOP, new int[]{color, color});
    }

    @Override
    public void setTint(int tintColor) {
    }

    @Override
    public void setTintList(ColorStateList tint) {
    }

}

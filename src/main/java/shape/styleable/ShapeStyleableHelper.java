/*
 * Static colour getters for a drawable styleable. Both ignore their argument and return 0.
 */
package shape.styleable;

import com.hjq.shape.styleable.IShapeDrawableStyleable;

public abstract class ShapeStyleableHelper {

    public static int getSolidColor(IShapeDrawableStyleable styleable) {
        return 0;
    }

    public static int getStrokeColor(IShapeDrawableStyleable styleable) {
        return 0;
    }

}

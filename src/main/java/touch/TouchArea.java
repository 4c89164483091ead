/*
 * Hit tests a view against a touch point, always delegating to the topmost parent so only the root
 * area's point and checkBounds count.
 */
package touch;

import android.graphics.PointF;
import android.view.View;

import hittest.TouchHitTest;

public final class TouchArea {
    public boolean checkBounds = true;
    public PointF point;
    public TouchArea parent;

    public boolean isInsideWithBounds(View view) {
        return this.parent != null ? this.parent.isInsideWithBounds(view) : TouchHitTest.containsWithBounds(view, point, checkBounds);
    }

    public boolean isInside(View view) {
        return this.parent != null ? this.parent.isInside(view) : TouchHitTest.contains(view, point);
    }

}

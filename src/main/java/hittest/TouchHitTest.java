package hittest;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * Touch and scroll-boundary checks, as SmartRefreshLayout's SmartUtil makes them.
 */
public final class TouchHitTest {
    /** Read before a list is scrolled by a step; kept at 1, the step is not scaled further. */
    public static float scrollFactor = 1.0f;

    private TouchHitTest() {
    }

    /** True when the content can still scroll up from point, or is not scrollable and point is on it. */
    public static boolean contains(View view, PointF point) {
        return SmartUtil.canRefresh(view, point);
    }

    /** True when the content can load more below point; checkBounds also allows content that is not full. */
    public static boolean containsWithBounds(View view, PointF point, boolean checkBounds) {
        return SmartUtil.canLoadMore(view, point, checkBounds);
    }

    /** True when (x, y) in group lies on child; outLocal receives the offset into child. */
    public static boolean hitTest(View group, View child, float x, float y, PointF outLocal) {
        return SmartUtil.isTransformedTouchPointInView(group, child, x, y, outLocal);
    }

    public static boolean isInteractive(View view) {
        return SmartUtil.isContentView(view);
    }
}

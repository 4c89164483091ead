/*
 * Keeps a scrollable view in step with an integer animation and shifts views vertically by an
 * offset. setScrollOffset admits an offset only in a direction scrollTarget can still scroll, and
 * records it. Each animation frame then scrolls by the change since the last value.
 * findTouchTarget walks a view tree for an interactive child under a point.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.viewpager.widget.ViewPager;

import hittest.TouchHitTest;
import touch.TouchArea;

public final class ScrollSyncListener implements ValueAnimator.AnimatorUpdateListener {
    public View bottomView;
    public final View rootView;
    public View scrollTarget;
    public View topView;
    public View anchorView;
    /**
     * Last animated value already applied to scrollTarget; each frame scrolls by the difference
     * from it.
     */
    public int lastOffset = 0;
    public TouchArea scrollHelper = new TouchArea();

    public ScrollSyncListener(View view) {
        this.rootView = view;
        this.scrollTarget = view;
        this.anchorView = view;
    }

    /**
     * Children are checked from last to first. A hit on an interactive child that is not a
     * ViewPager returns that child. Any other hit recurses with the point shifted by the offset
     * hitTest wrote to pointF2, then shifted back, and returns the result without trying lower
     * siblings. No hit, or a non-ViewGroup, yields view2.
     */
    public static View findTouchTarget(View view, PointF pointF, View view2) {
        if (!(view instanceof ViewGroup)) {
            return view2;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        PointF pointF2 = new PointF();
        while (true) {
            int index = childCount - 1;
            if (childCount <= 0) {
                return view2;
            }
            View childAt = viewGroup.getChildAt(index);
            if (TouchHitTest.hitTest(viewGroup, childAt, pointF.x, pointF.y, pointF2)) {
                if (!(childAt instanceof ViewPager) && TouchHitTest.isInteractive(childAt)) {
                    return childAt;
                }
                pointF.offset(pointF2.x, pointF2.y);
                View nestedTarget = findTouchTarget(childAt, pointF, view2);
                pointF.offset(-pointF2.x, -pointF2.y);
                return nestedTarget;
            }
            childCount = index;
        }
    }

    public final boolean isTargetScrollable() {
        return this.scrollHelper.isInsideWithBounds(this.anchorView);
    }

    /**
     * Example: offset 40 with a top child found sets that child to 40, the root to 0, topView to
     * 40 and bottomView to 0; -40 mirrors this through the bottom child. An id of -1 skips the
     * lookup.
     */
    public final void translateViews(int offset, int topViewId, int bottomViewId) {
        View view = this.rootView;
        // set when one of the inner views takes the offset instead of the root view
        boolean childShifted = false;
        if (topViewId != -1) {
            View topChild = view.findViewById(topViewId);
            if (topChild != null) {
                if (offset > 0) {
                    topChild.setTranslationY(offset);
                    childShifted = true;
                } else if (topChild.getTranslationY() > 0.0f) {
                    topChild.setTranslationY(0.0f);
                }
            }
        }
        if (bottomViewId != -1) {
            View bottomChild = view.findViewById(bottomViewId);
            if (bottomChild != null) {
                if (offset < 0) {
                    bottomChild.setTranslationY(offset);
                    childShifted = true;
                } else if (bottomChild.getTranslationY() < 0.0f) {
                    bottomChild.setTranslationY(0.0f);
                }
            }
        }
        // The root takes the offset only when no inner view did, so the shift is never applied
        // twice.
        if (!childShifted) {
            view.setTranslationY(offset);
        } else {
            view.setTranslationY(0.0f);
        }
        View view2 = this.topView;
        if (view2 != null) {
            view2.setTranslationY(Math.max(0, offset));
        }
        View view3 = this.bottomView;
        if (view3 != null) {
            view3.setTranslationY(Math.min(0, offset));
        }
    }

    /**
     * A negative offset is accepted only if the target can still scroll down, and a positive one
     * only if it can scroll up. Zero, a null target or a blocked direction returns null and keeps
     * lastOffset. Example: -30 with content below stores -30 and returns this.
     */
    public final ScrollSyncListener setScrollOffset(int offset) {
        View view = this.scrollTarget;
        if (view == null || offset == 0 || ((offset >= 0 || !view.canScrollVertically(1)) && (offset <= 0 || !view.canScrollVertically(-1)))) {
            return null;
        }
        this.lastOffset = offset;
        return this;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int value = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        try {
            // Example: lastOffset -30, value -20 and scaleY 1 give a delta of 10; the float is
            // truncated to int.
            float delta = (value - this.lastOffset) * this.scrollTarget.getScaleY();
            View view = this.scrollTarget;
            if (view instanceof AbsListView) {
                AbsListView absListView = (AbsListView) view;
                float f2 = TouchHitTest.scrollFactor;
                absListView.scrollListBy((int) delta);
            } else {
                view.scrollBy(0, (int) delta);
            }
        } catch (Throwable th) {
            // Failures, including a null scrollTarget, are only logged, and lastOffset still
            // advances, so the next frame does not repeat this delta.
            th.printStackTrace();
        }
        this.lastOffset = value;
    }
}

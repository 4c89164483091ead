/*
 * Turns a checked radio button into a page change. The checked id is used as a page index, checked
 * against the pager state's page count, and the target GridViewPager scrolls there with animation.
 */
package gift;

import android.widget.RadioGroup;

import com.torletor.gift.pager.AndSelectCircleView;
import com.torletor.gift.pager.GridViewPager;

import camera.impl.GridPagerState;

public final class RadioPageListener implements RadioGroup.OnCheckedChangeListener {
    public final AndSelectCircleView selectCircleView;

    public RadioPageListener(AndSelectCircleView selectCircleView) {
        this.selectCircleView = selectCircleView;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        GridPagerState state = selectCircleView.pagerState;
        int offset = 0;
        if (state != null) {
            // Ids outside 0..pageCount-1 are ignored, such as -1 when the group's check is
            // cleared.
            if ((checkedId >= 0) && (checkedId < state.pageCount)) {
                // state.target must be a GridViewPager, or the cast throws ClassCastException.
                GridViewPager pager = (GridViewPager) state.target;
                // In loop mode the first page is a placeholder, so shift by one
                if (pager.loopEnabled) {
                    offset = 1;
                }
                pager.viewPager.setCurrentItem(offset + checkedId, true);
            }
        }
    }
}

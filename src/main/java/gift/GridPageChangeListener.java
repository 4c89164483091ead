/*
 * Keeps the pager's indicator in step with the selected ViewPager2 page. In loop mode it also
 * jumps, without animation, from the extra page at each end of pageList to the page it mirrors.
 */
package gift;

import androidx.viewpager2.widget.ViewPager2;

import com.torletor.gift.pager.GridViewPager;

import java.util.ArrayList;

public final class GridPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final GridViewPager pager;

    public GridPageChangeListener(GridViewPager viewPager) {
        this.pager = viewPager;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        GridViewPager pager = this.pager;
        int pageSize = pager.getPageSize();
        // Looping needs more than one real page; otherwise the position maps straight to the
        // indicator.
        if (pager.loopEnabled && pageSize > 1) {//在数据展示模块 开启了无限循环，并且数据页的大小大于1页，所以可以无限循环
            ArrayList currentData = pager.pageList;
            if (position == 0) {
                // Position 0 is redirected to size-2: with a list of 5 entries it jumps to index
                // 3, and the last index 4 jumps to 1.
                pager.viewPager.setCurrentItem(currentData.size() - 2, false);
            } else if (position == currentData.size() - 1) {
                pager.viewPager.setCurrentItem(1, false);
            }
            // The leading extra page is skipped, so list position 1 shows as indicator 0.
            pager.indicator.setSelectPosition(position - 1);
            return;
        }
        pager.indicator.setSelectPosition(position);
    }
}

/*
 * Long-click listener for gift cells that only checks its pager is non-null and returns true,
 * consuming the long press.
 */
package gift;

import android.view.View;

import com.torletor.gift.pager.GridViewPager;

import java.util.Objects;

public final class GiftLongClickListener implements View.OnLongClickListener {
    public final GridViewPager pager;

    public GiftLongClickListener(GridViewPager pager2, int row, int column) {
        this.pager = pager2;
    }

    @Override
    public final boolean onLongClick(View v) {
        int mode = GridViewPager.DEFAULT_MODE;
        Objects.requireNonNull(this.pager);
        return true;
    }
}

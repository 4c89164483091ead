/*
 * View holder for a gift tag row that finds the flex layout in the item view and packs wrapped
 * lines at the start.
 */
package gift;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignContent;
import com.google.android.flexbox.FlexboxLayout;
import com.parax.chat.maker.lite.R;
import com.torletor.gift.pager.GridViewPager;

import java.util.Objects;

public final class GiftTagViewHolder extends RecyclerView.ViewHolder {

    public final FlexboxLayout flexLayout;

    public GiftTagViewHolder(GiftPagerAdapter adapter, View itemView) {
        super(itemView);
        this.flexLayout = (FlexboxLayout) itemView.findViewById(R.id.flex_layout);
        GridViewPager pager = adapter.pager;
        int mode = GridViewPager.DEFAULT_MODE;
        // Construction throws NullPointerException when the adapter has no pager.
        Objects.requireNonNull(pager);
        flexLayout.setAlignContent(AlignContent.FLEX_START);
    }
}

/*
 * Handles a tap on one gift cell of a grid pager. It moves the single selection highlight from the
 * pager's previously selected view to the tapped one. It then records the matching Gift on the
 * dialog held by the pager's response wrapper, locating the gift by row and column flattened with
 * the pager's column count.
 */
package gift;

import android.view.View;
import android.widget.TextView;

import app.gift.ResponseWrapper;

import com.parax.chat.maker.lite.R;
import com.torletor.gift.pager.GridViewPager;
import com.torletor.logic.http.response.list.Gift;
import com.torletor.logic.http.response.list.GiftData;

import java.util.List;

public final class GiftClickListener implements View.OnClickListener {
    public final int row;
    public final int column;
    public final GridViewPager pager;

    public GiftClickListener(GridViewPager pager, int row, int column) {
        this.pager = pager;
        this.row = row;
        this.column = column;
    }

    @Override
    public final void onClick(View view) {
        GridViewPager pager = this.pager;
        View previous = pager.selectedView;
        // The old view is deselected first so that at most one cell shows as selected.
        if (previous != null) {
            previous.setSelected(false);
            TextView giftPrice = (TextView) pager.selectedView.findViewById(R.id.tv_gift_price);
            TextView giftName = (TextView) pager.selectedView.findViewById(R.id.tv_gift_name);
        }
        pager.selectedView = view;
        view.setSelected(true);
        TextView selectedPrice = (TextView) view.findViewById(R.id.tv_gift_price);
        TextView selectedName = (TextView) view.findViewById(R.id.tv_gift_name);
        ResponseWrapper responseWrapper = pager.responseWrapper;
        if (responseWrapper != null) {
            // Row-major flattening: with 4 columns, row 1 and column 2 give index 1*4+2 = 6.
            int index = (row * pager.columnCount) + column;
            GiftData data = (GiftData) responseWrapper.response.getData();
            List<Gift> list;
            Gift gift = null;
            // When the response has no data or no list, the dialog's selected gift is set to null
            // rather than keeping the earlier choice.
            if (data != null && (list = data.getList()) != null) {
                gift = list.get(index);
            }
            responseWrapper.dialog.selectedGift = gift;
        }
    }
}

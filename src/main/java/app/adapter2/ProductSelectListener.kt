package app.adapter2

import android.view.View

/**
 * A tap on a product card (kinds 5 and 6 of the shared ClickAction2): the card at [index] becomes
 * the selected one.
 */
class ProductSelectListener(private val adapter: MixedItemAdapter, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.selectedIndex = index
        // Every row is refreshed so the previously selected row is redrawn too.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }
}

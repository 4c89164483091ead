/*
 * Handles clicks on list rows: each listener stores an adapter, a row index and a kind, and
 * onClick casts the adapter to the type for that kind and acts on the index. Most branches pass
 * the index to an optional callback or change the selection and redraw rows. Kind 0 applies a
 * player option and closes its popup. The index is captured when the listener is created, not read
 * again at click time.
 */
package clicklisteners

import app.adapter2.MixedItemAdapter
import android.view.View
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.x0_2
import com.torletor.logic.http.response.list.TagSubItem
import ui.viewholder.CompleteAdapter
import ui.viewholder.CompleteGridAdapter
import ui.viewholder.CompleteTagAdapter
import ui.viewholder.TagAdapter
import itemlist.ItemListAdapter

class ClickAction2(val adapter: x0_2, val index: Int, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> with (adapter as OptionsAdapter) {
                val selected = selectedIndex
                val controlView = playerControlView
                // Only a different option is applied, but the popup closes in both cases.
                if (index != selected) {
                    PlayerControlView.b(controlView, options[index])
                }
                controlView.C.dismiss()
            }
            1 -> with (adapter as CompleteAdapter) {
                // When the callback is unset, the click has no effect.
                itemClickListener?.invoke(index)
            }

            2 -> with (adapter as TagAdapter) {
                // The item's selected flag is flipped and only this row is redrawn; a null item
                // still triggers the redraw.
                val item = itemAt(index) as TagSubItem?
                item?.let { it.selected = !it.selected }
                notifyItemChanged(index)
            }

            3 -> with (adapter as CompleteTagAdapter) {
                onItemSelected?.invoke(index)
            }

            4 -> with (adapter as CompleteGridAdapter) {
                onItemSelected?.invoke(index)
            }

            5 -> with (adapter as MixedItemAdapter) {
                // Kinds 5 and 6 behave the same: every row is rebound, so the previously selected
                // row is redrawn as well.
                selectedIndex = index
                notifyItemRangeChanged(0, itemCount)
            }

            6 -> with (adapter as MixedItemAdapter) {
                selectedIndex = index
                notifyItemRangeChanged(0, itemCount)
            }

            else -> with(adapter as ItemListAdapter) {
                // This is the fallback for any other kind; this@ClickAction2 picks the listener's
                // index, and the clicked view must be non-null.
                onItemClick(this@ClickAction2.index, view!!)
            }
        }
    }
}

/*
 * Extends the grid adapter with a footer row that can be shown or hidden after the items. The
 * footerVisible flag drives countItems, getViewType and setFooterVisible together, so the count,
 * the footer position and the insert and remove notifications agree. Footer rows get their own
 * holder but no binding, click or long-click handling, and subclasses supply item holders, binding
 * and clicks.
 */
package ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.parax.chat.maker.lite.R

import app.binding3.ItemViewBinder
import app.ui2.BaseGridAdapter
import app.ui2.BaseViewHolder
import ui.viewholder.MultiTypeBinder

// View type 0 is a regular item, view type 1 the optional footer row appended after the items.
abstract class BaseRvFooterAdapter(context: Context) : BaseGridAdapter(context) {

    /**
     * Starts hidden, so the count equals the item count until setFooterVisible(true).
     */
    private var footerVisible = false;

    open fun onItemLongClick(position: Int, view: View) {
    }

    /**
     * Repeat calls with the same value do nothing. The flag changes before notifying, so
     * countItems already reflects the new state: hiding with 5 items makes it return 5, the index
     * the footer held.
     */
    fun setFooterVisible(visible: Boolean) {
        if (visible) {
            if (!footerVisible) {
                footerVisible = true
                notifyItemInserted(itemCount - 1)
            }
        } else {
            if (footerVisible) {
                footerVisible = false
                notifyItemRemoved(itemCount)
            }
        }
    }

    override fun countItems(items: List<*>): Int {
        return if (footerVisible) items.size + 1 else items.size
    }

    override fun handleItemClick(position: Int, v: View) {
        if (getItemViewType(position) == 0) super.handleItemClick(position, v)
    }

    override fun createViewHolder(viewType: Int, parent: ViewGroup): BaseViewHolder {
        if (viewType == 1) {
            val v: View = mLayoutInflater.inflate(R.layout.item_recycler_footer, parent, false)
            return MultiTypeBinder(v, 2)
        }
        return createItemHolder(parent)
    }

    override fun getViewType(position: Int, items: List<*>): Int {
        // With 3 items and the footer shown, position 3 maps to the footer, and while hidden every
        // position is an item.
        if (position >= items.size && footerVisible) return 1
        return 0
    }

    override fun isFooter(viewType: Int): Boolean {
        return viewType == 1
    }

    override val viewTypes: IntArray
        get() = intArrayOf(0, 1)

    abstract fun createItemHolder(parent: ViewGroup): ItemViewBinder
    abstract fun onItemClick(position: Int, view: View)
    abstract fun bindItem(position: Int, holder: BaseViewHolder, item: Any?)
    override fun bindViewHolder(position: Int, holder: BaseViewHolder, item: Any?) {
        val viewType: Int = getItemViewType(position)
        if (viewType == 0) {
            bindItem(position, holder, item)
            // Listeners are reset on each bind and capture the position at bind time, and footer
            // rows get none.
            holder.binding.root.setOnClickListener { v -> onItemClick(position, v) }
            holder.binding.root.setOnLongClickListener(LongClickListener(this, position))
        }
    }

    open fun addItems(items: List<*>?) {
        // Null or empty lists return early without touching the adapter.
        if (items == null || items.isEmpty()) return
        addAll(items as List<Nothing?>?)
    }
}

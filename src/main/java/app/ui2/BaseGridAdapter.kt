package app.ui2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over a list of items for list and grid screens: a subclass makes the holder for a view
 * type (createViewHolder) and fills it for one item (bindViewHolder). In a grid, footer rows
 * (isFooter) take the whole width.
 */
abstract class BaseGridAdapter(val context: Context) : RecyclerView.Adapter<BaseViewHolder>() {

    val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)

    val items: MutableList<Any?> = ArrayList()

    /** Every view type getViewType can return. */
    abstract val viewTypes: IntArray

    abstract fun createViewHolder(viewType: Int, parent: ViewGroup): BaseViewHolder

    abstract fun bindViewHolder(position: Int, holder: BaseViewHolder, item: Any?)

    open fun countItems(items: List<*>): Int = items.size

    open fun getViewType(position: Int, items: List<*>): Int = 0

    open fun isFooter(viewType: Int): Boolean = false

    /** A click on the row at [position]; subclasses act on it. */
    open fun handleItemClick(position: Int, v: View) {
    }

    fun getItem(position: Int): Any? = items.getOrNull(position)

    fun addAll(list: List<*>?) {
        if (list == null) return
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount(): Int = countItems(items)

    override fun getItemViewType(position: Int): Int = getViewType(position, items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createViewHolder(viewType, parent)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindViewHolder(position, holder, getItem(position))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (isFooter(getItemViewType(position))) manager.spanCount else 1
            }
        }
    }
}

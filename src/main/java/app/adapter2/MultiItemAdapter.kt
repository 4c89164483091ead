package app.adapter2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.ui2.BaseGridAdapter
import app.ui2.BaseViewHolder
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.call.MatchSelector
import com.torletor.logic.http.response.list.FeedFilter

/**
 * One list of selectable items, its kind fixed by [type]: 1 the feed filters (FeedFilter chips of
 * the feed and the filter dialog), 2 the match types (MatchSelector rows); other types show each
 * item's text. A click marks the item as the only selected one and hands it to [sizeLazy] (and
 * [onItemClick]).
 */
class MultiItemAdapter(context: Context, val type: Int) : BaseGridAdapter(context) {

    /** Told the item the user picked. */
    var sizeLazy: Function1<*, Unit>? = null

    /** Told the item the user picked (lists that only listen for clicks). */
    var onItemClick: Function1<*, Unit>? = null

    override val viewTypes: IntArray
        get() = intArrayOf(type)

    override fun getViewType(position: Int, items: List<*>): Int = type

    fun hostContext(): Context = context

    /** The filters shown (type 1). */
    @Suppress("UNCHECKED_CAST")
    val defaultFilter: List<FeedFilter>
        get() = items.filterIsInstance<FeedFilter>()

    fun setItems(list: List<*>?) {
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    /** Marks the filter with [filter]'s code as the selected one. */
    fun selectFilter(filter: FeedFilter) {
        items.forEach { item ->
            if (item is FeedFilter) {
                item.selected = item.code == filter.code
            }
        }
        notifyDataSetChanged()
    }

    override fun createViewHolder(viewType: Int, parent: ViewGroup): BaseViewHolder {
        val layout = when (viewType) {
            2 -> R.layout.item_match_type
            else -> R.layout.item_feed_filter
        }
        return ItemHolder(mLayoutInflater.inflate(layout, parent, false))
    }

    override fun bindViewHolder(position: Int, holder: BaseViewHolder, item: Any?) {
        val view = holder.itemView
        when (item) {
            is FeedFilter -> {
                (view as TextView).text = item.name
                view.isSelected = item.selected
            }

            is MatchSelector -> {
                view.findViewById<TextView>(R.id.tv_match_type)!!.text = item.name
                view.findViewById<TextView>(R.id.tv_price)!!.text = item.price
                view.findViewById<CheckBox>(R.id.cb_match_select)!!.isChecked = item.selected
            }

            else -> (view as? TextView)?.text = item?.toString()
        }
        view.setOnClickListener { pick(holder.bindingAdapterPosition) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun pick(position: Int) {
        val item = getItem(position) ?: return
        items.forEach { other ->
            when (other) {
                is FeedFilter -> other.selected = other === item
                is MatchSelector -> other.selected = other === item
            }
        }
        notifyDataSetChanged()
        (sizeLazy as ((Any?) -> Unit)?)?.invoke(item)
        (onItemClick as ((Any?) -> Unit)?)?.invoke(item)
    }

    private class ItemHolder(view: View) : BaseViewHolder(view) {
        override fun createBinding(view: View): ViewBinding = ViewBinding { view }
    }
}

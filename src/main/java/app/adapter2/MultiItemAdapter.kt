/*
 * Backs several small lists with one adapter whose constructor-fixed viewType chooses both the row
 * layout and how each item is bound. Each row is a plain inflated layout wrapped in RowBinding,
 * and its views are looked up by id at bind time. Picks leave through two callbacks: sizeLazy for
 * filters and match types, and onItemClick for products. Yx rows navigate by themselves. Selection
 * lives in each item's selected flag, so a pick rewrites the flags and redraws every row.
 */
package app.adapter2

import androidx.core.view.ViewCompat
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.image.ImageLoader
import app.ui2.BaseMultiTypeAdapter
import app.ui2.BindingViewHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.call.MatchSelector
import com.torletor.logic.http.response.list.FeedFilter
import com.torletor.logic.http.response.product.Product
import com.torletor.logic.http.response.yx.YxBean

/**
 * One adapter for several simple lists; [viewType] picks the rows: 1 feed filters ([FeedFilter]),
 * 2 match types ([MatchSelector]), 3 coin products and 4 extra products ([Product]),
 * 5 Yx entries ([YxBean]).
 */
class MultiItemAdapter(context: Context, val viewType: Int) : BaseMultiTypeAdapter(context) {

    /** Called with the filter or match type the user picked (view types 1 and 2). */
    var sizeLazy: Function1<*, Unit>? = null

    /** Called with the product the user tapped (view types 3 and 4). */
    var onItemClick: Function1<*, Unit>? = null

    /** The context the rows are shown in. */
    fun hostContext(): Context = getContext()

    /** The feed filters shown (view type 1). */
    val defaultFilter: List<FeedFilter>
        get() = items.filterIsInstance<FeedFilter>()

    /** Replaces all rows. */
    fun setList(list: List<*>?) {
        setItems(list)
    }

    /** Adds rows after the current ones. */
    fun addItems(list: List<*>?) {
        // A null or empty list returns early, so no change is notified.
        if (list.isNullOrEmpty()) return
        // The old size is taken before adding so the inserted range starts right after the
        // existing rows: 4 rows plus 3 new gives notifyItemRangeInserted(4, 3).
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /** Marks the filter whose code is that of [filter] as the selected one. */
    fun selectFilter(filter: FeedFilter?) {
        for (item in items) {
            if (item is FeedFilter) {
                // Filters match by code, not by identity, so a filter from another list still
                // selects its equal row; a null filter clears every flag.
                item.selected = filter != null && item.code == filter.code
            }
        }
        notifyDataSetChanged()
    }

    override fun createViewHolder(context: Context, parent: ViewGroup, layoutInflater: LayoutInflater): BindingViewHolder {
        // Every viewType other than 1, 2 and 5, so 3, 4 and any unlisted value, gets the product
        // layout here and the product branch in bindItem.
        val layout = when (viewType) {
            1 -> R.layout.item_multi_filter
            2 -> R.layout.item_match_type
            5 -> R.layout.item_multi_yx
            else -> R.layout.item_multi_product
        }
        return BindingViewHolder(RowBinding(layoutInflater.inflate(layout, parent, false)))
    }

    override fun bindItem(position: Int, binding: ViewBinding, item: Any) {
        val root = binding.root
        when (viewType) {
            1 -> {
                val filter = item as FeedFilter
                // requireViewById throws if the inflated layout lacks the id.
                ViewCompat.requireViewById<TextView>(root, R.id.tv_filter_name).text = filter.name
                ImageLoader.load(ViewCompat.requireViewById(root, R.id.iv_filter_icon), filter.icon)
                root.isSelected = filter.selected
                // Unselected filters are dimmed to 60% opacity.
                root.alpha = if (filter.selected) 1f else 0.6f
                root.setOnClickListener {
                    // The flags are updated before the callback runs, so a listener reading
                    // defaultFilter already sees the new pick.
                    selectFilter(filter)
                    pick(sizeLazy, filter)
                }
            }
            2 -> {
                val selector = item as MatchSelector
                ImageLoader.load(ViewCompat.requireViewById(root, R.id.iv_match_type), selector.icon)
                ViewCompat.requireViewById<TextView>(root, R.id.tv_match_type).text = selector.name
                ViewCompat.requireViewById<TextView>(root, R.id.tv_price).text = selector.price
                // The VIP price block is always hidden in this list.
                ViewCompat.requireViewById<View>(root, R.id.ll_vip_price).visibility = View.GONE
                ViewCompat.requireViewById<CheckBox>(root, R.id.cb_match_select).isChecked = selector.selected
                root.setOnClickListener {
                    for (other in items) {
                        // Match types compare by identity, unlike filters, so only this exact row
                        // ends up checked.
                        if (other is MatchSelector) other.selected = other === selector
                    }
                    notifyDataSetChanged()
                    pick(sizeLazy, selector)
                }
            }
            5 -> {
                val yx = item as YxBean
                ImageLoader.load(ViewCompat.requireViewById(root, R.id.iv_yx_cover), yx.cover)
                ViewCompat.requireViewById<TextView>(root, R.id.tv_yx_name).text = yx.name
                root.setOnClickListener {
                    // Yx rows skip the callbacks and open the web page with the entry's url as the
                    // "url" extra.
                    ARouter.getInstance().build("/yx/YxWebViewActivity").withString("url", yx.yxUrl)
                        .navigation(getContext())
                }
            }
            else -> {
                val product = item as Product
                ImageLoader.load(ViewCompat.requireViewById(root, R.id.iv_product_cover), product.cover)
                ViewCompat.requireViewById<TextView>(root, R.id.tv_product_coins).text = product.coins.toString()
                val bonus = ViewCompat.requireViewById<TextView>(root, R.id.tv_product_bonus)
                // Only a positive bonus is shown: 50 gives "+50", while 0 leaves the text empty.
                bonus.text = if (product.bonus > 0) "+" + product.bonus else ""
                ViewCompat.requireViewById<TextView>(root, R.id.tv_product_price).text =
                    (product.unit ?: "") + (product.displayPrice ?: "")
                val discount = ViewCompat.requireViewById<TextView>(root, R.id.tv_product_discount)
                discount.text = product.discount
                // INVISIBLE keeps the badge's space, so rows with and without a discount keep the
                // same layout.
                discount.visibility = if (product.discount.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                root.setOnClickListener { pick(onItemClick, product) }
            }
        }
    }

    /**
     * The callbacks are stored with an unknown parameter type, so pick casts them to take Any?. A
     * null callback makes the tap do nothing.
     */
    @Suppress("UNCHECKED_CAST")
    private fun pick(callback: Function1<*, Unit>?, item: Any) {
        (callback as Function1<Any?, Unit>?)?.invoke(item)
    }

    /** A row whose views are looked up by id. */
    private class RowBinding(private val view: View) : ViewBinding {
        override fun getRoot(): View = view
    }
}

/*
 * Shows a feed of Encounter anchors in a RecyclerView, with an optional banner carousel row and
 * the base adapter's footer. Changes to items go through lock: setData, setItems and addItems
 * replace or append rows, while updateLike and updateAnchorState find a row by id, change it in
 * place and notify with a payload. onBindViewHolder answers that payload by resetting only the
 * action icon. getViewType makes the row whose item id is 2 into view type 2 when bannerItems is
 * non-empty; createViewHolder builds a started banner for it, bindViewHolder feeds it bannerItems,
 * and banner autoplay follows attach and detach.
 */
package profile.adapter

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.FeedViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.parax.chat.maker.lite.R
import com.torletor.home.databinding.ItemFeedBannerBinding
import com.torletor.home.databinding.ItemFeedBinding
import com.torletor.logic.http.response.list.Banner
import com.torletor.logic.http.response.list.Encounter
import anchor.list.ViewModelHolder
import ui.adapter.BaseRvFooterAdapter as BaseFooterAdapter
import app.ui2.BaseViewHolder
import app.sdk.DisplayUtil
import app.convert.ImageLoader
import app.adapter.ItemChildClickListener
import event.AnchorClickEvent
import app.binding3.ItemViewBinder

class FeedAdapter(context: Context) : BaseFooterAdapter(context) {
    /**
     * When this is null, onItemClick opens nothing and reports nothing.
     */
    var presenter: ViewModelHolder? = null

    override fun onItemClick(position: Int, view: View) {
        // A null item ends the click; a non-Encounter item makes the cast throw.
        val item = getItem(position) as Encounter? ?: return
        presenter?.apply {
            // The click is first reported to the FeedViewModel as an AnchorClickEvent; only then
            // does the detail screen open with the same id and source anchor_list.
            val id = item.id
            (viewModel.viewModel as FeedViewModel)
                .handleAction(AnchorClickEvent(id))
            ARouter.getInstance()
                .build("/home/AnchorDetailActivity")
                .withLong("anchorId", id)
                .withString("source", "anchor_list")
                .navigation()
        }
    }

    /**
     * Only the first item with anchorId changes, and no notify happens if none matches; every item
     * must be an Encounter or the cast throws.
     */
    fun updateLike(anchorId: Long, like: Boolean) {
        synchronized(lock) {
            val index = items.indexOfFirst { anchor ->
                (anchor as Encounter).id == anchorId
            }
            if (index != -1) {
                val anchor = items[index] as Encounter
                anchor.isLike = like
                // The non-empty payload sends the rebind through the partial branch of
                // onBindViewHolder instead of a full bind.
                notifyItemRangeChanged(index, 1, "partial update")
            }
        }

    }


    /**
     * Unlike updateLike, every item with the id is checked, and a row is notified only when its
     * state differs, so setting state 1 on a row already at 1 causes no redraw.
     */
    fun updateAnchorState(anchorState: Int, anchorId: Long) {
        synchronized(lock) {
            items.forEachIndexed { i, item ->
                item as Encounter
                if (item.id == anchorId) {
                    if (item.anchorState != anchorState) {
                        item.anchorState = anchorState
                        notifyItemRangeChanged(i, 1, "partial update")
                    }
                }
            }
        }
    }

    /**
     * Null or empty turns the banner row off in both getViewType and bindViewHolder.
     */
    var bannerItems: List<Banner>? = null


    override fun onBindViewHolder(
        holder: BaseViewHolder, position: Int,
        payloads: MutableList<Any>
    ) {
        // as? lets a non-Encounter item through as null, so that position always gets a full bind.
        val anchor = getItem(position) as? Encounter

        if (payloads.isNotEmpty() && anchor != null) {
            val itemViewType = getItemViewType(position)
            // Only rows outside view types 1 and 2 take the partial path, since the cast below
            // needs an ItemFeedBinding.
            if (itemViewType != 2 && itemViewType != 1) {
                val binding = holder.getBinding() as ItemFeedBinding
                // State 1 gives the message icon, 2 the hi icon, and any other value the call
                // icon, the same mapping as bindItem.
                val iconRes = when (anchor.anchorState) {
                    1 -> R.drawable.ic_feed_msg
                    2 -> R.drawable.ic_feed_hi
                    else -> R.drawable.ic_feed_call
                }
                binding.ivAction.setImageResource(iconRes)
                // Returning here skips super, so a payload rebind leaves the rest of the row as it
                // was.
                return

            }
        }

        // Empty payloads, non-Encounter items and view types 1 and 2 all get the base bind.
        super.onBindViewHolder(holder, position, payloads)
    }


    /**
     * Autoplay runs only while the banner row is attached, so it restarts each time the row
     * scrolls back into view.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is FeedBannerHolder) {
            (holder.getBinding() as ItemFeedBannerBinding).banner.start()
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // After stopping, the current page is set again without animation, so the banner stays on
        // the page it was showing.
        if (holder is FeedBannerHolder) {
            (holder.getBinding() as ItemFeedBannerBinding).banner.stop()
            (holder.getBinding() as ItemFeedBannerBinding).banner.setCurrentItem((holder.getBinding() as ItemFeedBannerBinding).banner.currentItem,false)
        }
    }

    /**
     * Banner type 2 is added to the base adapter's types so the base adapter accepts it.
     */
    override val viewTypes: IntArray
        get() = intArrayOf(*super.viewTypes, 2)

    override fun getViewType(
        position: Int,
        items: List<*>
    ): Int {
        // The try covers the items[position] lookup; an out-of-range position falls back to the
        // base type.
        try {
            // An item whose id is 2 marks the banner row, shown only when there are banners
            if ((items[position] as Encounter).id.toInt() == 2 && !bannerItems.isNullOrEmpty()) {
                return 2
            }
            return super.getViewType(position, items)
        } catch (e: IndexOutOfBoundsException) {
        }

        // Reached only after an IndexOutOfBoundsException.
        return super.getViewType(position, items)
    }


    override fun bindViewHolder(
        position: Int,
        holder: BaseViewHolder,
        anchor: Any?
    ) {
        // bannerItems is checked again here; when it is empty, a type 2 row takes the base bind
        // path.
        if (getItemViewType(position) == 2 && !bannerItems.isNullOrEmpty()) {
            val binding = holder.getBinding() as ItemFeedBannerBinding
            val realCount = binding.banner.adapter.realCount
            // setDatas is skipped when the banner already holds as many pages as bannerItems and
            // bannerDirty is unset, e.g. 3 pages and 3 banners. New banners with the same count
            // need bannerDirty set to be shown.
            if (realCount == bannerItems!!.size && !bannerDirty) {
                return
            }
            // The flag is cleared before reloading, so one dirty mark causes exactly one reload.
            bannerDirty = false
            binding.banner.adapter.setDatas(bannerItems)
            return
        } else {
            super.bindViewHolder(
                position,
                holder,
                anchor
            )
            // The child buttons of an anchor row report to their listeners.
            childClickListeners.forEach { (id, listener) ->
                holder.itemView.findViewById<View>(id)?.setOnClickListener { view ->
                    listener.onItemChildClick(this, view, holder.bindingAdapterPosition)
                }
            }
        }
    }

    /**
     * Shared monitor for addItems, setItems, setData, updateLike and updateAnchorState.
     */
    val lock = Any()


    override fun addItems(items: List<*>?) {
        synchronized(lock) {
            super.addItems(items)
        }

    }

    /**
     * Same as setItems, but typed to a list of Encounter.
     */
    fun setData(realItems: List<Encounter>) {

        synchronized(lock) {
            replaceItems(realItems)
        }

    }

    override fun bindItem(
        position: Int,
        holder: BaseViewHolder,
        item: Any?
    ) {
        // item must be a non-null Encounter; null throws at the !! on the next use.
        val anchor = item as Encounter?
        val binding = holder.getBinding() as ItemFeedBinding
        binding.tvName.text = anchor!!.name
        val unLookPhotoNum = anchor.unLookPhotoNum
        binding.tvPhotoCount.apply {
            // A positive unseen count wins: 3 unseen of 10 shows "3 New Photos", while null or 0
            // unseen shows "10 Photos".
            text = if (unLookPhotoNum != null && unLookPhotoNum > 0){
                "${anchor.unLookPhotoNum } New Photos"
            }else{
                "${anchor.photoNum } Photos"
            }

        }
        // The corner radius is 12dp converted to pixels for this adapter's context.
        ImageLoader.loadRoundImage(
            binding.ivAvatar,
            anchor.avatar,
            placeHolder = R.drawable.img_placehoder,
            error = R.drawable.img_placehoder,
            roundCorner = DisplayUtil.dpToPx(
                context,
                12f
            )
        )
        // With a city the text reads "city,country"; without one it is the country alone.
        if (!TextUtils.isEmpty(anchor.city)) {
            binding.tvLocation.text = "${anchor.city},${anchor.country}"

        } else {
            binding.tvLocation.text = anchor.country
        }

        val iconRes = when (anchor.anchorState) {
            1 -> R.drawable.ic_feed_msg
            2 -> R.drawable.ic_feed_hi
            else -> R.drawable.ic_feed_call
        }
        binding.ivAction.setImageResource(iconRes)

    }


    override fun createItemHolder(parent: ViewGroup): ItemViewBinder {
        // Inflated without attaching to parent, since the RecyclerView attaches the row itself.
        val itemView = mLayoutInflater.inflate(R.layout.item_feed, parent, false)
        return ItemViewBinder(itemView, 8)
    }

    override fun createViewHolder(viewType: Int, parent: ViewGroup): BaseViewHolder {
        // A banner holder is set up once when created: indicator linked, an empty
        // FeedBannerAdapter owned by this adapter, and autoplay started. Its pages arrive later in
        // bindViewHolder.
        if (viewType == 2) {
            Log.i("FeedAdapter", "createHolder==Banner")
            val view = mLayoutInflater.inflate(R.layout.item_feed_banner, parent, false)
            val holder = FeedBannerHolder(view)
            val binding = holder.getBinding() as ItemFeedBannerBinding
            binding.banner.setIndicator(binding.indicator, false)
                .setAdapter(FeedBannerAdapter(this, ArrayList()))
                .start()
            return holder
        } else {
            return super.createViewHolder(viewType, parent)
        }

    }


    /**
     * Set to true to make the next banner bind reload its pages even when the count is unchanged.
     */
    var bannerDirty = false

    /**
     * Keyed by view id, so adding the same id again replaces its listener. Listeners are attached
     * in bindViewHolder, so only rows bound after registration get them.
     */
    private val childClickListeners = LinkedHashMap<Int, ItemChildClickListener>()

    /** A click on the child view [id] of an anchor row goes to [listener]. */
    fun addChildClickListener(id: Int, listener: ItemChildClickListener) {
        childClickListeners[id] = listener
    }

    /** The list becomes [newItems] (a refresh or the first page). */
    fun setItems(newItems: List<*>?) {
        synchronized(lock) {
            replaceItems(newItems)
        }
    }

    /**
     * Callers hold lock. A null list leaves the feed empty, and notifyDataSetChanged redraws every
     * row.
     */
    private fun replaceItems(newItems: List<*>?) {
        items.clear()
        if (newItems != null) {
            items.addAll(newItems)
        }
        notifyDataSetChanged()
    }

}

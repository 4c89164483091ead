/*
 * Fills a GridViewPager page by page: each adapter position is one page, and its holder's
 * flexLayout is rebuilt on every bind with one inflated item view per gift slot.
 * onCreateViewHolder hands this adapter to GiftTagViewHolder. onBindViewHolder maps the position
 * to a page and counts that page's slots. It then sizes each item from the pager's settings, binds
 * the gift at the matching list index and attaches click and long-click listeners carrying the
 * page and slot. Sizes, counts and gift data all come from the shared GridViewPager.
 */
package gift

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.parax.chat.maker.lite.R
import com.torletor.gift.pager.GridViewPager
import com.torletor.logic.http.response.list.Gift
import com.torletor.logic.http.response.list.GiftData

class GiftPagerAdapter(
    private val gridViewPager: GridViewPager,
    private val mContext: Context,
    private val data: ArrayList<*>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The pager this adapter fills (GiftTagViewHolder reads it as pager). */
    @JvmField
    val pager: GridViewPager = gridViewPager


    private val layoutId: Int = R.layout.gridpager_item_layout
    /**
     * One instance is shared by every item view; the width splits the page evenly, e.g. a 1080 px
     * page with 4 columns gives 270 px items.
     */
    private val itemLayoutParams = ViewGroup.LayoutParams(
        gridViewPager.pageWidth / gridViewPager.columns,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    private val gridItemParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    override fun getItemCount(): Int {
        return if (data == null || data.size == 0) 0 else data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tagHolder = holder as GiftTagViewHolder
        var pagePos = position
        // Holders are recycled, so the previous page's item views are cleared before this page is
        // rebuilt.
        tagHolder.flexLayout.removeAllViews()
        // In loop mode the first and last adapter positions are wrap-around copies of the last and first pages
        val pagerCount =
            if (gridViewPager.loopEnabled && gridViewPager.pageSize > 1) {
                // With 3 pages, position 0 shows page 2, the last position shows page 0 and any
                // other position p shows page p - 1.
                when (pagePos) {
                    0 -> gridViewPager.pageSize - 1
                    itemCount - 1 -> 0
                    else -> pagePos - 1
                }.also { pagePos = it }
                gridViewPager.pageSize
            } else {
                gridViewPager.pageSize
            }

        var maxPerPage = gridViewPager.itemsPerPage
        // Only the last page may be short: with 8 per page and 19 gifts, page 2 shows 3; with 16
        // gifts the remainder is 0 and it keeps 8.
        if (pagePos == pagerCount - 1) {
            (gridViewPager.count % maxPerPage)
                .takeIf { it > 0 }?.let { maxPerPage = it }
        }

        for (i in 0 until maxPerPage) {
            val view = View.inflate(gridViewPager.context, R.layout.gridpager_item, null)
            val llLayout = view.findViewById<LinearLayout>(R.id.ll_layout)!!
            llLayout.layoutParams = itemLayoutParams
            llLayout.setBackgroundColor(gridViewPager.backgroundColor)
            val ivGift = view.findViewById<ImageView>(R.id.iv_gift)!!
            val gridLayout =
                LinearLayout.LayoutParams(
                    gridViewPager.itemWidth,
                    gridViewPager.itemHeight
                )
            // Slots in the first row get no top margin; with 4 columns, slots 4 and up get
            // rowTopMargin.
            if (i < gridViewPager.columns) {
                gridLayout.topMargin = 0
            } else {
                gridLayout.topMargin = gridViewPager.rowTopMargin
            }

            ivGift.layoutParams = gridLayout

            val tvPrice: TextView?
            val tvName: TextView?
            val llStyleGiftItem: LinearLayout?
            if (gridViewPager.showLabels) {
                tvPrice = view.findViewById(R.id.tv_gift_price)
                tvName = view.findViewById<TextView>(R.id.tv_gift_name)
                llStyleGiftItem = view.findViewById<LinearLayout>(R.id.ll_root)
            } else {
                tvPrice = null
                llStyleGiftItem = null
                tvName = null
            }
            val responseWrapper = gridViewPager.responseWrapper
            responseWrapper?.let { gif ->
                val index = pagePos * gridViewPager.itemsPerPage + i
                val gift: Gift? = (gif.response.data as GiftData?)?.list?.get(index)
                gift?.let { g ->
                    ImageLoader.load(ivGift,g.giftImg)
                    tvPrice?.setText(g.giftPrice)
                    tvName?.setText(g.giftName)
                    llStyleGiftItem?.setBackgroundResource(R.drawable.shape_gift_item_bg)
                }
            }
            llLayout.setOnClickListener(GiftClickListener(gridViewPager, pagePos, i))
            llLayout.setOnLongClickListener(
                GiftLongClickListener(gridViewPager, pagePos, i)
            )
            tagHolder.flexLayout.addView(view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GiftTagViewHolder(
            this,
            LayoutInflater.from(mContext).inflate(layoutId, parent, false)
        )
    }

}

package com.torletor.gift.pager

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.gift.ResponseWrapper
import camera.impl.GridPagerState
import gift.GiftPagerAdapter
import gift.GridPageChangeListener
import gift.RadioPageListener

/**
 * A paged grid of gift cells: a ViewPager2 whose pages (GiftPagerAdapter) hold up to
 * [itemsPerPage] cells, [columns] to a row, with a dot indicator below. The gifts come from the
 * response the dialog hands over as [itemBinder] / [itemClickListener]; [refresh] lays them out.
 */
class GridViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    companion object {
        const val DEFAULT_MODE = 0
    }

    @JvmField
    val viewPager: ViewPager2 = ViewPager2(context)

    @JvmField
    val indicator: AndSelectCircleView = AndSelectCircleView(context)

    /** The response whose gift list the cells show; the picked gift goes to its dialog. */
    @JvmField
    var responseWrapper: ResponseWrapper? = null

    /** The cell picked last (shown selected). */
    @JvmField
    var selectedView: View? = null

    /** With looping, the pages are wrapped in copies of the last and the first. */
    @JvmField
    var loopEnabled = false

    /** One entry per adapter item (page, plus the two copies when looping). */
    @JvmField
    var pageList: ArrayList<Int> = ArrayList()

    val columns = 4
    val rows = 2
    val itemsPerPage = columns * rows
    var itemWidth = dp(56)
    var itemHeight = dp(56)
    var rowTopMargin = dp(8)
    var showLabels = true
    /** The background of each gift cell. */
    @JvmField
    var backgroundColor = Color.TRANSPARENT

    /** The number of gifts to lay out. */
    var itemCount = 0

    val count: Int get() = itemCount

    /** Cells on one page: the step from one page's first gift index to the next. */
    @JvmField
    val columnCount: Int = itemsPerPage

    var itemBinder: ResponseWrapper?
        get() = responseWrapper
        set(value) {
            responseWrapper = value
        }

    var itemClickListener: ResponseWrapper?
        get() = responseWrapper
        set(value) {
            responseWrapper = value
        }

    val pageWidth: Int
        get() = if (width > 0) width else resources.displayMetrics.widthPixels

    val pageSize: Int
        get() = (itemCount + itemsPerPage - 1) / itemsPerPage

    init {
        orientation = VERTICAL
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        viewPager.registerOnPageChangeCallback(GridPageChangeListener(this))
        indicator.setOnCheckedChangeListener(RadioPageListener(indicator))
    }

    /** Lays the gifts out again: pages, indicator dots, and the first real page shown. */
    fun refresh() {
        selectedView = null
        val pages = pageSize
        val looping = loopEnabled && pages > 1
        pageList = ArrayList((0 until if (looping) pages + 2 else pages).toList())
        indicator.pagerState = GridPagerState(pages, this)
        indicator.setPageCount(pages)
        viewPager.adapter = GiftPagerAdapter(this, context, pageList)
        if (looping) {
            viewPager.setCurrentItem(1, false)
        }
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()
}

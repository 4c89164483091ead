package com.torletor.gift.pager

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.RadioGroup
import camera.impl.GridPagerState

/**
 * The page dots under a GridViewPager: one radio button per page, whose id is the page index.
 */
class AndSelectCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RadioGroup(context, attrs) {

    @JvmField
    var pagerState: GridPagerState? = null

    init {
        orientation = HORIZONTAL
    }

    fun setPageCount(pageCount: Int) {
        removeAllViews()
        // A single page needs no dots.
        if (pageCount <= 1) {
            return
        }
        for (i in 0 until pageCount) {
            addView(RadioButton(context).apply { id = i })
        }
    }

    /** Marks the dot of [position] without moving the pager. */
    fun setSelectPosition(position: Int) {
        val button = findViewById<RadioButton>(position) ?: return
        val listener = pagerState
        pagerState = null
        button.isChecked = true
        pagerState = listener
    }
}

package app.adapter

import android.view.View
import app.ui2.BaseGridAdapter

/** A click on a child view (by id) of the item at [position] of [adapter]. */
interface ItemChildClickListener {
    fun onItemChildClick(adapter: BaseGridAdapter, view: View, position: Int)
}

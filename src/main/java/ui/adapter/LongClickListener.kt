/*
 * Forwards long clicks with the bound position to onItemLongClick and returns false, leaving them
 * unconsumed.
 */
package ui.adapter

import android.view.View

class LongClickListener(private val owner: BaseRvFooterAdapter, private val position: Int) :
    View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        owner.onItemLongClick(position, v!!)
        return false
    }
}

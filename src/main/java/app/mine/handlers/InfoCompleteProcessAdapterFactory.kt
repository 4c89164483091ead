/*
 * Builds an adapter bound to the process info screen by kind: 0 gives CompleteAdapter, 1 gives
 * CompleteTagAdapter, and any other value gives CompleteGridAdapter.
 */
package app.mine.handlers

import com.torletor.mine.InfoCompleteProcessActivity
import ui.viewholder.CompleteAdapter
import ui.viewholder.CompleteGridAdapter
import ui.viewholder.CompleteTagAdapter

class InfoCompleteProcessAdapterFactory(private val activity: InfoCompleteProcessActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> CompleteAdapter(activity)
        1 -> CompleteTagAdapter(activity)
        else -> CompleteGridAdapter(activity)
    }
}

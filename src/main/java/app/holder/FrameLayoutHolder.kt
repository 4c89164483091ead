package app.holder

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.holder.ItemHolder
import app.call.util.ChatViewModels

/**
 * The private constructor means every holder is built from a parent, so the frame always gets its
 * layout params and container setup.
 */
class FrameLayoutHolder private constructor(val frame: FrameLayout) : RecyclerView.ViewHolder(frame), ItemHolder {

    constructor(parent: ViewGroup) : this(createLayout(parent))

    companion object {
        const val VIEW_TYPE = 0

        /**
         * Creates a FrameLayout that fills its parent.
         *
         * @param parent The parent view group that provides the context.
         * @return A configured FrameLayout instance.
         */
        private fun createLayout(parent: ViewGroup): FrameLayout {
            val flowLayout = FrameLayout(parent.context)
            // Both dimensions match the parent, so the frame fills the space the list gives the
            // row.
            flowLayout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The frame is prepared before the holder wraps it.
            flowLayout.let { ChatViewModels.prepareContainer(it) }
            return flowLayout
        }
    }

}

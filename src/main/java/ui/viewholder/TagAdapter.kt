/*
 * Shows TagSubItem entries in a grid that mixes title rows and tag rows. An entry with a non-empty
 * title becomes a title row, and any other entry a tag row. Tag rows are filled with the main
 * color when selected and have a white fill with a 1dp border otherwise. Clicking a tag row flips
 * its selected flag and rebinds only that row; title rows have no click handling.
 */
package ui.viewholder

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.sdk.DisplayUtil
import app.ui2.BaseGridAdapter
import app.ui2.BaseViewHolder
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.list.TagSubItem
import com.torletor.mine.TagActivity
import ng.TagItemBinding as ItemTagBinding
import ng.TextItemBinding as ItemTagTitleBinding

class TagAdapter(context: TagActivity) : BaseGridAdapter(context) {
    override fun getViewType(position: Int, data: List<*>): Int {
        val item = data[position] as TagSubItem
        // A null or empty title gives type 1, a tag row; any other title gives type 0, a title
        // row.
        return if (item.title.isNullOrEmpty()) 1 else 0
    }

    fun isFullSpan(position: Int): Boolean {
        // Only position 0 spans the full width, whatever its view type.
        return position == 0
    }

    override val viewTypes: IntArray
        get() = intArrayOf(0, 1)

    override fun bindViewHolder(position: Int, holder: BaseViewHolder, item: Any?) {
        val sub = item as TagSubItem?
        if (holder is TextItemBinder) {
            (holder.binding as ItemTagTitleBinding).tvContent.setText(sub?.title)
        } else if (holder is TagItemBinder) {
            // Tag rows with a null item keep whatever text, background and listener their view
            // last had.
            val binding = holder.binding as ItemTagBinding
            sub?.let {
                binding.tvTagName.setText(it.name)
                if (it.selected) {
                    // Selected: no stroke and a main-color fill.
                    binding.layoutTag.shapeDrawableBuilder.setStrokeWidth(0).setSolidColor(ContextCompat.getColor(context, R.color.app_main_color)).intoBackground()
                } else {
                    // Unselected: a 1dp stroke converted to pixels, the tag border color and a
                    // white fill.
                    binding.layoutTag.shapeDrawableBuilder.setStrokeWidth(DisplayUtil.dpToPx(1, context)).setStrokeColor(ContextCompat.getColor(context, R.color.color_tag_border)).setSolidColor(ContextCompat.getColor(context, R.color.white)).intoBackground()
                }
                // A click flips the tag's choice and redraws the row, as ClickAction2 kind 2 does.
                binding.root.setOnClickListener { _ ->
                    sub.selected = !sub.selected
                    // Rebinds only this row, so its background is redrawn for the new state.
                    notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Type 0 inflates the title layout inside a TextItemBinder, and every other type inflates the
     * tag layout inside a TagItemBinder. bindViewHolder picks its branch by that holder class.
     */
    override fun createViewHolder(viewType: Int, parent: ViewGroup): BaseViewHolder {
        val view = when (viewType) {
            0 -> {
                mLayoutInflater.inflate(R.layout.item_tag_title, parent, false)
            }
            else -> {
                mLayoutInflater.inflate(R.layout.item_user_tag, parent, false)
            }
        }
        return when (viewType) {
            0 -> TextItemBinder(view)
            else -> TagItemBinder(view)
        }
    }

}

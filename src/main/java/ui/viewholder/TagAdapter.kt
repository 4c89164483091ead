package ui.viewholder

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.sdk.DisplayUtil
import app.ui2.BaseGridAdapter
import app.ui2.BaseViewHolder
import clicklisteners.ClickAction2
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.list.TagSubItem
import com.torletor.mine.TagActivity
import com.torletor.mine.databinding.ItemTagBinding
import com.torletor.mine.databinding.ItemTagTitleBinding

/**
 * View type is 1 for items with no title (tag chips) and 0 for titled items (headers). Both whens
 * in onCreateViewHolder must stay in step with these values.
 */
class TagAdapter(context: TagActivity) : BaseGridAdapter(context) {
    override fun getItemType(position: Int, data: List<*>): Int {
        val item = data[position] as TagSubItem
        return if (item.title.isNullOrEmpty()) 1 else 0
    }

    /**
     * Only position 0 spans the full row, whatever its type. A titled item at any later position
     * takes a single grid cell.
     */
    override fun isFullSpan(position: Int): Boolean {
        return position == 0
    }

    override fun getViewTypes(): IntArray {
        return intArrayOf(0, 1)
    }

    override fun bindItem(position: Int, holder: BaseViewHolder, item: Any?) {
        val sub = item as TagSubItem?
        if (holder is TextItemBinder) {
            (holder.binding as ItemTagTitleBinding).subtitleText.setText(sub?.title)
        } else if (holder is TagItemBinder) {
            val binding = holder.binding as ItemTagBinding
            sub?.let {
                binding.nameText.setText(it.name)
                if (it.selected) {
                    // A selected tag gets a solid main-colour fill. An unselected one gets a 1dp
                    // border in the tag-border colour on a white fill.
                    binding.shapeLayout.shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(context, R.color.app_main_color)).intoBackground()
                } else {
                    binding.shapeLayout.shapeDrawableBuilder.setStrokeWidth(DisplayUtil.dpToPx(1, context)).setStrokeColor(ContextCompat.getColor(context, R.color.color_tag_border)).setSolidColor(ContextCompat.getColor(context, R.color.white)).intoBackground()
                }
                // The click carries kind 2 and the bound position, so the receiver can tell which
                // tag was tapped.
                binding.root.setOnClickListener(ClickAction2(this, position, 2))
            }
        }
    }

    override fun onCreateViewHolder(viewType: Int, parent: ViewGroup): BaseViewHolder? {
        val view = when (viewType) {
            0 -> {
                inflater.inflate(R.layout.item_tag_title, parent, false)
            }
            else -> {
                inflater.inflate(R.layout.item_user_tag, parent, false)
            }
        }
        // Type 0 pairs the title layout with TextItemBinder. Every other type pairs the tag layout
        // with TagItemBinder.
        return when (viewType) {
            0 -> TextItemBinder(view)
            else -> TagItemBinder(view)
        }
    }

}

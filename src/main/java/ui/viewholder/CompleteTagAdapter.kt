/*
 * Binds CompleteItem rows with content text, an image from the item's url and a selection mark.
 * Only rows 0 and 1 get rounded corners. Selection lives in each item's isSelected flag:
 * setSelectedPosition leaves exactly one flag set and redraws everything, and getSelectedItem
 * returns the first flagged item. A row click only passes the bound position to onItemSelected.
 */
package ui.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.sdk.DisplayUtil
import app.ui2.BaseMultiTypeAdapter
import app.ui2.BindingViewHolder
import androidx.viewbinding.ViewBinding as BaseBinding
import callback.Callback
import com.parax.chat.maker.lite.R
import com.torletor.basic.BaseModelActivity
import com.torletor.logic.http.response.list.CompleteItem
import app.binding4.ItemTryNewThingBinding
import image.transform.CornerTransformation as CornerTransform
import image.loader.loadImage
import image.loader.loadImageWithTransform
import app.common.gone
import app.common.visible

class CompleteTagAdapter(context: BaseModelActivity<*, *>) : BaseMultiTypeAdapter(context) {

    var onItemSelected: Callback? = null

    override fun createViewHolder(context: Context?, parent: ViewGroup, layoutInflater: LayoutInflater): BindingViewHolder {
        // Each holder inflates the row layout without attaching it to parent.
        return BindingViewHolder(ItemTryNewThingBinding.inflate(layoutInflater, parent, false))
    }

    override fun bindItem(position: Int, binding: BaseBinding, item: Any) {
        binding as ItemTryNewThingBinding
        val one = item as CompleteItem
        binding.tvName.setText(one.content)
        // Row 0 puts 12dp, in pixels, into the transform's first two radii, and row 1 into its
        // last two.
        when (position) {
            0 -> {
                binding.ivPic.loadImageWithTransform(one.url, transform = CornerTransform(
                    DisplayUtil.dpToPxFloat(context, 12f), DisplayUtil.dpToPxFloat(context, 12f), 0f, 0f
                ))
            }
            1 -> {
                binding.ivPic.loadImageWithTransform(
                    one.url, transform = CornerTransform(
                        0f, 0f, DisplayUtil.dpToPxFloat(context, 12f), DisplayUtil.dpToPxFloat(context, 12f)
                    )
                )
            }
            else -> {
                // Rows from position 2 on load without any rounding.
                binding.ivPic.loadImage(one.url)
            }
        }
        // The mark is set on every bind in both states, so recycled rows show only their own
        // item's state.
        if (one.isSelected) {
            binding.ivSelect.visible()
            binding.ivSelect.setImageResource(R.drawable.ic_circle_sel)
        } else {
            binding.ivSelect.gone()
        }
        // The click hands the bound position to onItemSelected, as ClickAction2 kind 3 does.
        binding.root.setOnClickListener { onItemSelected?.invoke(position) }
    }

    /**
     * Returns null for empty data or when nothing is flagged.
     */
    fun getSelectedItem(): CompleteItem? {
        for (item in data) {
            if ((item as CompleteItem).isSelected) {
                return item
            }
        }
        return null
    }

    /**
     * position must be inside data, because all flags are cleared before the indexed lookup.
     */
    fun setSelectedPosition(position: Int) {
        for (item in data) {
            (item as CompleteItem).isSelected = false
        }
        (data[position] as CompleteItem).isSelected = true
        // Redraws every row so the mark moves from the old row to the new one.
        notifyDataSetChanged()
    }

}

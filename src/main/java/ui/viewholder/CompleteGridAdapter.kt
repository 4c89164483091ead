/*
 * Binds CompleteItem rows into a grid. Each row shows its content text, a selection mark and an
 * image loaded from its url. Rows 0 to 3 each round one corner by 12dp. At most one selection is
 * kept through the items' own isSelected flags: setSelectedPosition clears every flag, sets one,
 * then redraws, and getSelectedItem returns the first flagged item. A row click only reports the
 * position to onItemSelected; it does not change any flag itself.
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
import app.binding4.ItemYoureFigureBinding
import image.transform.CornerTransformation as CornerTransform
import image.loader.loadImage
import image.loader.loadImageWithTransform
import app.common.gone
import app.common.visible

class CompleteGridAdapter(context: BaseModelActivity<*, *>) : BaseMultiTypeAdapter(context) {

    var onItemSelected: Callback? = null

    /**
     * The row layout is inflated without attaching it to parent, and the holder owns the binding.
     */
    override fun createViewHolder(context: Context?, parent: ViewGroup, layoutInflater: LayoutInflater): BindingViewHolder {
        return BindingViewHolder(ItemYoureFigureBinding.inflate(layoutInflater,parent,false))
    }

    override fun bindItem(position: Int, binding: BaseBinding, item: Any) {
        binding as ItemYoureFigureBinding
        val one = item as CompleteItem
        binding.tvName.setText(one.content)
        // The mark is shown or hidden on every bind, so a recycled view never keeps a stale mark.
        if (one.isSelected) {
            binding.ivSelect.visible()
            binding.ivSelect.setImageResource(R.drawable.ic_circle_sel)
        } else {
            binding.ivSelect.gone()
        }
        // Each of positions 0 to 3 puts the 12dp radius, converted to pixels, into a different one
        // of the transform's four radii, in the same order as the positions.
        when (position) {
            0 -> {
                binding.ivPic.loadImageWithTransform(
                    one.url, transform = CornerTransform(
                        DisplayUtil.dpToPxFloat(context, 12f), 0f, 0f, 0f
                    )
                )
            }
            1 -> {
                binding.ivPic.loadImageWithTransform(
                    one.url, transform = CornerTransform(
                        0f, DisplayUtil.dpToPxFloat(context, 12f), 0f, 0f
                    )
                )
            }
            2 -> {
                binding.ivPic.loadImageWithTransform(
                    one.url, transform = CornerTransform(
                        0f, 0f, DisplayUtil.dpToPxFloat(context, 12f), 0f
                    )
                )
            }
            3 -> {
                binding.ivPic.loadImageWithTransform(
                    one.url, transform = CornerTransform(
                        0f, 0f, 0f, DisplayUtil.dpToPxFloat(context, 12f)
                    )
                )
            }
            else -> {
                // Position 4 and beyond load with no rounding.
                binding.ivPic.loadImage(one.url)
            }
        }
        // The click hands the bound position to onItemSelected, as ClickAction2 kind 4 does.
        binding.root.setOnClickListener { onItemSelected?.invoke(position) }
    }

    /**
     * Returns null when data is empty or no item is flagged.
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
     * position must index into data; every flag is cleared before the lookup, so an out-of-range
     * position throws with nothing left selected.
     */
    fun setSelectedPosition(position: Int) {
        for (item in data) {
            (item as CompleteItem).isSelected = false
        }
        (data[position] as CompleteItem).isSelected = true
        // A full refresh, because both the old and the new selected rows need redrawing.
        notifyDataSetChanged()
    }

}

/*
 * Shows a list of CompleteItem rows, each with text, an image and a selection mark. bindItem draws
 * each row from its item's isSelected flag and reports taps by position to itemClickListener,
 * which must be assigned before any row is tapped. selectItem leaves exactly one item selected,
 * and getSelectedItem reads that choice back.
 */
package ui.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding4.ItemDatePurposeBinding
import app.sdk.DisplayUtil
import app.ui2.BaseMultiTypeAdapter
import app.ui2.BindingViewHolder
import androidx.viewbinding.ViewBinding as BaseBinding
import callback.Callback
import com.parax.chat.maker.lite.R
import com.torletor.basic.BaseModelActivity
import com.torletor.logic.http.response.list.CompleteItem
import image.loader.loadImage
import image.loader.loadUrl
import image.transform.CornerTransformation
import app.common.gone
import app.common.visible

class CompleteAdapter(context: BaseModelActivity<*, *>) : BaseMultiTypeAdapter(context) {

    lateinit var itemClickListener: Callback

    override fun bindItem(position: Int, binding: BaseBinding, data: Any?) {
        with(binding as ItemDatePurposeBinding) {
            val item = data as CompleteItem
            tvName.text = item.content
            // first item gets rounded top corners, third item rounded bottom corners
            when(position){
                0 ->ivPic.loadImage(item.url, blur = CornerTransformation(DisplayUtil.dpToPxFloat(context, 12f), DisplayUtil.dpToPxFloat(context, 12f), 0f, 0f))
                2 ->ivPic.loadImage(item.url, blur = CornerTransformation(0f, 0f, DisplayUtil.dpToPxFloat(context, 12f), DisplayUtil.dpToPxFloat(context, 12f)))
                else-> ivPic.loadUrl(item.url)
            }

            // Unselected rows hide the mark, so a recycled view never keeps an old check.
            if (item.isSelected){
                ivSelect.visible()
                ivSelect.setImageResource(R.drawable.ic_circle_sel)
            }else{
                ivSelect.gone()
            }
            // The position captured here is the same index that selectItem takes.
            root.setOnClickListener {
                itemClickListener.invoke(position)
            }
        }
    }

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): BindingViewHolder = with(parent) {
        BindingViewHolder( ItemDatePurposeBinding.inflate(layoutInflater, this, false))
    }




    /**
     * Returns the first selected item in list order, or null when the list is empty or nothing is
     * selected.
     */
    fun getSelectedItem(): CompleteItem? {
        (items as List<CompleteItem>).forEach { if (it.isSelected) return it }
        return null
    }


  /**
   * Clears every flag before setting one, so exactly one item is selected afterwards; a position
   * outside the list throws IndexOutOfBoundsException after the flags are already cleared.
   */
  fun selectItem(position :Int){
      (items as List<CompleteItem>).forEach { it.isSelected = false }
      (items[position] as CompleteItem).isSelected = true
      // The whole list is refreshed because the previously selected row may be anywhere in it.
      notifyDataSetChanged()
  }

}

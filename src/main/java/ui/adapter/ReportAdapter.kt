/*
 * Shows report options with single selection. A click clears isChecked on every ReportData, marks
 * the clicked one, redraws all rows and passes the clicked item to onItemSelected.
 */
package ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.list.ReportData
import app.items.ItemReportBinding

import app.defaults.DefaultCallbacks as ReportDefaults
import app.binding3.ItemViewBinder
import app.ui2.BaseViewHolder
import callback.Callback

class ReportAdapter(context: Context) :
    BaseRvFooterAdapter(context) {

    var onItemSelected: Callback = ReportDefaults.DEFAULT_CALLBACK

    override fun createItemHolder(parent: ViewGroup): ItemViewBinder {
        val v: View = mLayoutInflater.inflate(R.layout.item_report, parent, false)
        return ItemViewBinder(v, 10)
    }

    override fun onItemClick(position: Int, view: View) {
        // Every element must be a ReportData, or this loop throws.
        for (reportData in items as List<ReportData>) {
            reportData.isChecked = false
        }
        val data = items[position] as ReportData
        data.isChecked = true
        notifyDataSetChanged()
        // The callback runs after the redraw is requested and gets the item at the clicked
        // position.
        onItemSelected.invoke(getItem(position))
    }

    override fun bindItem(position: Int, holder: BaseViewHolder, item: Any?) {
        val data = item as ReportData?
        val binding = holder.binding as ItemReportBinding
        // A null item leaves the holder's views showing whatever they last held.
        if (data != null) {
            val imgRes: Int = data.imgRes
            binding.image.setImageResource(imgRes)
            binding.text.text = data.content
            binding.checkBox.isChecked = data.isChecked
        }
    }
}

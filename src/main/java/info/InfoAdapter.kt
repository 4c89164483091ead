/*
 * Keeps its own copy of the rows, so later changes to a list passed in do not reach the screen.
 * setItems replaces that copy and redraws it. Each holder inflates the row layout and looks up its
 * two text views, and binding writes a row's title and content into them.
 */
package info

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.InfoItemBinding
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.user.UserBaseInfo

/**
 * The anchor page's basic information rows (title and value, item_anchor_info). The same rows as
 * app.binding3.CallRecordAdapter's viewType 1, which is not in the build yet.
 */
class InfoAdapter(private val context: Context, val type: Int) : RecyclerView.Adapter<InfoAdapter.InfoHolder>() {

    class InfoHolder(val binding: InfoItemBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = mutableListOf<UserBaseInfo>()

    /**
     * A null list empties the adapter. Because notifyDataSetChanged rebinds every row, no per-row
     * change animation runs.
     */
    fun setItems(list: List<UserBaseInfo>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoHolder {
        val row = LayoutInflater.from(context).inflate(R.layout.item_anchor_info, parent, false) as LinearLayout
        // The !! throws while creating the holder if the row layout lacks tv_info_title or
        // tv_info_value.
        return InfoHolder(InfoItemBinding(row, row.findViewById<TextView>(R.id.tv_info_title)!!, row.findViewById<TextView>(R.id.tv_info_value)!!))
    }

    override fun onBindViewHolder(holder: InfoHolder, position: Int) {
        holder.binding.tvInfoTitle.text = items[position].title
        holder.binding.tvInfoValue.text = items[position].content
    }

    override fun getItemCount(): Int = items.size
}

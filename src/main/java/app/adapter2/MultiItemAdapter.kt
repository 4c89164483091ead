package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.product.Product

/**
 * List adapter shared by several screens; kind says which rows it draws. Kinds 3 (coin products)
 * and 4 (extra offers) are the coin store's product rows: name, coins and bonus, price. A tap on a row
 * hands its item to [onItemClick].
 */
open class MultiItemAdapter(val context: Context, val kind: Int) : RecyclerView.Adapter<MultiItemAdapter.ItemHolder>() {

    var onItemClick: ((Any?) -> Unit)? = null

    val items = ArrayList<Any?>()

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view)

    /** Replaces the items (a null list clears them) and redraws. */
    fun setList(list: List<Any?>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = kind

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_product, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        if (item is Product) {
            val view = holder.itemView
            view.findViewById<TextView>(R.id.tv_product_name)?.text = item.name
            view.findViewById<TextView>(R.id.tv_product_describe)?.text =
                if (item.bonusDescribe.isNullOrEmpty()) item.subName else item.subName + " " + item.bonusDescribe
            view.findViewById<TextView>(R.id.tv_product_price)?.text = "${item.unit ?: ""}${item.displayPrice ?: ""}"
        }
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }
}

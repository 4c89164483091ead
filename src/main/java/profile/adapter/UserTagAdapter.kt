package profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.user.UserTag
import image.ImageLoader

/**
 * The anchor page's tags (UserTag: icon and text, item_user_tag). The same rows as
 * ui.viewholder.UserListAdapter's viewType 1, without its footer and its tap callback.
 */
class UserTagAdapter(private val context: Context, private val type: Int) :
    RecyclerView.Adapter<UserTagAdapter.TagHolder>() {

    class TagHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById<ImageView>(R.id.iv_tag_icon)!!
        val name: TextView = view.findViewById<TextView>(R.id.tv_tag_name)!!
    }

    private val tags = mutableListOf<UserTag>()

    /** Replaces the tags shown; null shows none. */
    fun setItems(list: List<UserTag>?) {
        tags.clear()
        list?.let { tags.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder =
        TagHolder(LayoutInflater.from(context).inflate(R.layout.item_user_tag, parent, false))

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        holder.name.text = tags[position].tabContent
        ImageLoader.loadIcon(holder.icon, tags[position].tabImg)
    }

    override fun getItemCount(): Int = tags.size
}

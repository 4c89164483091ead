package profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.list.VideoListTag
import com.torletor.logic.http.response.user.UserTag
import image.ImageLoader

/**
 * The tags of an anchor (icon and text): type 0 the video feed card's tags (VideoListTag), any
 * other type the anchor page's tags (UserTag).
 */
class UserTagAdapter(private val context: Context, private val type: Int) :
    RecyclerView.Adapter<UserTagAdapter.TagHolder>() {

    class TagHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById<ImageView>(R.id.iv_tag_icon)!!
        val name: TextView = view.findViewById<TextView>(R.id.tv_tag_name)!!
    }

    private val tags = mutableListOf<Any>()

    /** Replaces the tags shown; null shows none. */
    fun setTags(list: List<*>?) {
        tags.clear()
        list?.filterNotNull()?.let { tags.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder {
        val layout = if (type == 0) R.layout.item_video_tag else R.layout.item_user_tag
        return TagHolder(LayoutInflater.from(context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        when (val tag = tags[position]) {
            is VideoListTag -> {
                holder.name.text = tag.tagContent
                ImageLoader.loadIcon(holder.icon, tag.tagImg)
            }
            is UserTag -> {
                holder.name.text = tag.tabContent
                ImageLoader.loadIcon(holder.icon, tag.tabImg)
            }
        }
    }

    override fun getItemCount(): Int = tags.size
}

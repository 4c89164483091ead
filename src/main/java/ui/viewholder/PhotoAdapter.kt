package ui.viewholder

import androidx.core.view.ViewCompat
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.convert.ImageLoader
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.profile.ProfileAlbum

/**
 * The album grid of the profile editor: one cell per photo or video (tap to view, the corner
 * button removes it, a long press for more) and a last cell that adds one.
 */
class PhotoAdapter(context: Context) : RecyclerView.Adapter<PhotoAdapter.PhotoHolder>() {

    private val inflater = LayoutInflater.from(context)

    val items = ArrayList<ProfileAlbum>()

    /** The add cell was tapped. */
    var onAddPhoto: (Any?) -> Unit = {}

    /** A photo or video was tapped (type 0 of AlbumClickListener). */
    var onPhotoClick: (Any?) -> Unit = {}

    /** The remove button of a photo or video was tapped (type 1). */
    var onRemovePhoto: (Any?) -> Unit = {}

    /** A photo or video was long pressed. */
    var onPhotoLongClick: (Any?) -> Unit = {}

    class PhotoHolder(view: View) : RecyclerView.ViewHolder(view) {
        val album: ImageView = ViewCompat.requireViewById(view, R.id.iv_album)
        val add: View = ViewCompat.requireViewById(view, R.id.tv_add)
        val video: View = ViewCompat.requireViewById(view, R.id.iv_video)
        val delete: View = ViewCompat.requireViewById(view, R.id.iv_delete)
    }

    fun setItems(albums: List<ProfileAlbum>?) {
        items.clear()
        albums?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun remove(album: ProfileAlbum) {
        val index = items.indexOf(album)
        if (index != -1) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun getItemCount(): Int = items.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder =
        PhotoHolder(inflater.inflate(R.layout.item_profile_photo, parent, false))

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        if (position == items.size) {
            holder.add.visibility = View.VISIBLE
            holder.video.visibility = View.GONE
            holder.delete.visibility = View.GONE
            holder.album.setImageDrawable(null)
            holder.itemView.setOnClickListener { onAddPhoto(null) }
            holder.itemView.setOnLongClickListener(null)
            return
        }
        val album = items[position]
        holder.add.visibility = View.GONE
        holder.video.visibility = if (album.isVideo) View.VISIBLE else View.GONE
        holder.delete.visibility = View.VISIBLE
        ImageLoader.loadRoundImage(holder.album, album.imageUrl, R.drawable.img_placehoder_grey)
        holder.itemView.setOnClickListener(AlbumClickListener(this, album, 0))
        holder.delete.setOnClickListener(AlbumClickListener(this, album, 1))
        holder.itemView.setOnLongClickListener {
            AlbumClickListener(this, album, 2).onClick(it)
            true
        }
    }
}

/*
 * Backs a grid of image thumbnails with selection toggles. allMedia holds the full loaded list and
 * items the list actually shown, both filled by LoadMediaCoroutine; selected collects tapped
 * items. Each bind sizes the thumbnail, shows the selection state and reinstalls a tap handler
 * that flips membership and rebinds that row.
 */
package app.media.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.parax.chat.maker.lite.R

import app.image.ImageLoader

class MediaAdapter(val context: Context) :
    RecyclerView.Adapter<MediaViewHolder>() {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    val allMedia = ArrayList<LocalMedia>()
    val items = ArrayList<LocalMedia>()
    val selected = ArrayList<LocalMedia>()
    /**
     * Thumbnail side is 80 dp converted to pixels on first use, e.g. 240 at density 3.
     */
    private val thumbSize by lazy { (80 * context.resources.displayMetrics.density).toInt() }
    val columns = 9

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val media = items[position]
        holder.thumbnail.layoutParams.also {
            it.width = thumbSize
            it.height = thumbSize
        }
        // contains scans the list linearly and matches through LocalMedia equals.
        val isSel = selected.contains(media)
        holder.selectIcon.run {
            if (isSel) {
                setImageResource(R.drawable.ic_media_select_sel)
            } else {
                setImageResource(R.drawable.ic_media_select_def)
            }
        }
        if (media.thumbBitmap != null)
            holder.thumbnail.setImageBitmap(media.thumbBitmap)
        else
            ImageLoader.load(holder.thumbnail, media.path)
        // The listener captures this bind's media, so a recycled holder toggles the item it
        // currently shows.
        holder.selectIcon.setOnClickListener {
            if (selected.contains(media)) {
                selected.remove(media)
            } else {
                selected.add(media)
            }
            notifyItemChanged(holder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val view = inflater.inflate(R.layout.item_media, parent, false)
        return MediaViewHolder(view)
    }
}

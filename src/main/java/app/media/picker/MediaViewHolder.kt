/*
 * Finds the thumbnail and selection icon views once per holder; the !! fails at creation if the
 * item layout lacks either id.
 */
package app.media.picker

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.parax.chat.maker.lite.R

class MediaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val thumbnail: ImageView = itemView.findViewById<ImageView>(R.id.iv_media)!!
    val selectIcon: ImageView = itemView.findViewById<ImageView>(R.id.iv_media_select)!!
}

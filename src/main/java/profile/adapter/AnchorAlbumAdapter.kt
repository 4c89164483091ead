/*
 * Binds UserAlbum items into rounded album thumbnails for a list with a footer. The row whose
 * position equals selectedPosition gets a white 2dp border, and private items are blurred. Video
 * and photo items load through different ImageLoader calls but share the same 12dp corner radius.
 * The lock, private label and video badge overlays are set from each item's flags. Clicks pass the
 * position and item to onItemClickListener. selectedPosition is read only while binding, so a new
 * value shows only on rows that are rebound afterwards.
 */
package profile.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.binding3.ItemViewBinder
import app.callback.Comparison
import app.common.gone as hide
import app.common.visible
import app.ui2.BaseViewHolder
import app.sdk.DisplayUtil
import com.parax.chat.maker.lite.R
import app.binding2.AlbumPhotoBinding as ItemAnchorAlbumBinding
import com.torletor.logic.http.response.user.UserAlbum
import image.ImageLoader
import image.transform.BlurTransformation
import ui.adapter.BaseRvFooterAdapter as BaseFooterAdapter

class AnchorAlbumAdapter(val mContext: Context) : BaseFooterAdapter(mContext) {

    /**
     * Called from onItemClick with the clicked position and its UserAlbum; stays silent while
     * null.
     */
    var onItemClickListener: Comparison<Int, UserAlbum>? = null
    /**
     * Compared with the bind position to choose border colour and width; the default 0 draws the
     * first row as selected until it is changed.
     */
    @JvmField
    var selectedPosition = 0

    override fun createItemHolder(parent: ViewGroup): ItemViewBinder {
        val view = mLayoutInflater.inflate(R.layout.item_anchor_album, parent, false)
        return ItemViewBinder(view, 3)
    }

    override fun bindItem(position: Int, holder: BaseViewHolder, item: Any?) {
        // A null item returns before anything is set, so a recycled holder keeps whatever it
        // showed last.
        val data = item as UserAlbum? ?: return
        val b = holder.binding as ItemAnchorAlbumBinding
        b.ivAlbum.apply {
            // Both branches blur private items with BlurTransformation; only the selected position
            // gets a 2dp white border, every other row gets a transparent border of width 0.
            if (data.isVideo) {
                ImageLoader.loadWithTransform(
                    this,
                    data.image,
                    radius = DisplayUtil.dpToPxFloat(mContext, 12f),
                    holderId = R.drawable.img_placehoder_grey,
                    border = if (selectedPosition == position) android.R.color.white else android.R.color.transparent,
                    borderWidth = if (selectedPosition == position) DisplayUtil.dpToPx(2, mContext) else 0,
                    transformation = if (data.isPrivate) BlurTransformation(mContext) else null
                )
            } else {
                ImageLoader.loadRoundImage(
                    this,
                    data.image,
                    R.drawable.img_placehoder_grey,
                    R.drawable.img_placehoder_grey,
                    borderColor = if (selectedPosition == position) android.R.color.white else android.R.color.transparent,
                    borderWidth = if (selectedPosition == position) DisplayUtil.dpToPx(2, mContext) else 0,
                    radius = DisplayUtil.dpToPxFloat(mContext, 12f),
                    transformation = if (data.isPrivate) BlurTransformation(mContext) else null
                )
            }
        }
        // Every branch sets all three overlays because holders are recycled; a private video shows
        // the lock and label but no video badge.
        if (data.isPrivate) {
            b.ivVideo.hide()
            b.ivLock.visible()
            b.tvPravite.visible()
        } else {
            b.ivLock.hide()
            b.tvPravite.hide()
            if (data.isVideo) {
                b.ivVideo.visible()
            } else {
                b.ivVideo.hide()
            }
        }
    }

    override fun onItemClick(position: Int, view: View) {
        // Positions without an item, or with a null one, do not reach the listener.
        val data = getItem(position) as UserAlbum? ?: return
        onItemClickListener?.invoke(position, data)
    }
}

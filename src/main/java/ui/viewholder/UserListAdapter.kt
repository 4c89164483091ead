/*
 * Drives one list whose kind is fixed per adapter by viewType: blacklisted users with a remove
 * button, user tags, or album photos and videos. createItemHolder picks the row layout, and
 * bindItem fills it from the matching data class. onItemClick and the remove button report back
 * through callback, which is cast to the type each kind expects. removeAt drops one row with an
 * item-removed notification.
 */
package ui.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.binding3.ItemViewBinder
import app.users.RemovableUserBinding as ItemBlackUserBinding
import app.items.TagItemBinding as ItemUserTagBinding
import app.sdk.DisplayUtil
import app.ui2.BaseViewHolder
import callback.Callback
import callbacks.ItemClickCallback
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.list.BlackUser
import com.torletor.logic.http.response.user.UserAlbum
import com.torletor.logic.http.response.user.UserTag
import app.defaults.DefaultCallbacks
import functions.ClickCallback
import image.loader.loadImage
import image.loader.loadRoundImage
import image.loader.loadUrl
import image.loader.loadVideoFrame
import image.transform.BlurTransformation
import ui.adapter.BaseRvFooterAdapter as BaseFooterAdapter
import ui.binding.ApiResult as ItemChatAnchorAlbumBinding
import app.common.invisible
import app.common.visible

// viewType: 0 = blacklisted users, 1 = user tags, any other value = chat anchor albums
class UserListAdapter(context: Context, val viewType: Int) : BaseFooterAdapter(context) {

    /**
     * Must be replaced with a Callback for kinds 0 and 1, or with an ItemClickCallback for kind 2,
     * before rows are tapped; the casts below throw ClassCastException on any other non-null type.
     */
    var callback: ClickCallback = DefaultCallbacks.NONE

    override fun createItemHolder(parent: ViewGroup): ItemViewBinder =
        when (viewType) {
            0 -> ItemViewBinder(mLayoutInflater.inflate(R.layout.item_black_user, parent, false), 9)
            1 -> ItemViewBinder(mLayoutInflater.inflate(R.layout.item_user_tag, parent, false), 11)
            else -> ItemViewBinder(mLayoutInflater.inflate(R.layout.item_chat_anchor_album, parent, false), 1)
        }

    override fun onItemClick(pos: Int, view: View) {
        when (viewType) {
            // Tapping a blacklisted user's row does nothing; only the remove button set in
            // bindItem reports.
            0 -> {
            }
            1 -> (callback as Callback).invoke(getItem(pos))
            // Only viewType 2 reports album taps, passing the position and the album; a null item
            // is skipped.
            2 -> (getItem(pos) as UserAlbum?)?.let {
                (callback as ItemClickCallback?)?.invoke(pos, it)
            }
        }
    }

    override fun bindItem(pos: Int, holder: BaseViewHolder, data: Any?) {
        when (viewType) {
            0 -> {
                val item = data as BlackUser
                with(holder.binding as ItemBlackUserBinding) {
                    ivAvatar.loadImage(
                        item.avatar,
                        placeholder = R.drawable.img_placehoder_round,
                        error = R.drawable.img_placehoder_round,
                        isCircle = true
                    )
                    tvName.text = item.name
                    ivCountry.loadUrl(
                        item.countryImg,
                        placeholder = R.drawable.img_placehoder,
                        error = R.drawable.img_placehoder
                    )
                    tvCountry.text = item.country
                    // Passes the BlackUser itself rather than its position.
                    btnRemove.setOnClickListener { (callback as Callback).invoke(item) }
                }
            }
            1 -> {
                val tag = data as UserTag?
                with(holder.binding as ItemUserTagBinding) {
                    // A null tag leaves the recycled row showing its previous content.
                    tag?.let {
                        tvTagName.text = it.tabContent
                        ivTagIcon.loadUrl(it.tabImg)
                        // Color.parseColor throws IllegalArgumentException for a tabColor it
                        // cannot read.
                        sllTag.shapeDrawableBuilder.setSolidColor(Color.parseColor(it.tabColor))
                            .intoBackground()
                    }
                }
            }
            else -> {
                val item = data as UserAlbum?
                item?.let {
                    with(holder.binding as ItemChatAnchorAlbumBinding) {
                        // Private albums are blurred in both branches; videos show a frame with 12
                        // dp rounded corners, and photos get the same rounding plus an error
                        // placeholder.
                        if (it.isVideo)
                            ivAlbum.loadVideoFrame(it.image, rx = DisplayUtil.dpToPx(
                                context, 12f), placeholder = R.drawable.img_placehoder_grey,
                                blur = if (it.isPrivate) BlurTransformation(context) else null)
                        else
                            ivAlbum.loadRoundImage(it.image, rx =  DisplayUtil.dpToPx(
                                context, 12f), placeholder = R.drawable.img_placehoder_grey, error = R.drawable.img_placehoder_grey,
                                blur = if (it.isPrivate) BlurTransformation(context) else null)

                        // A private item shows the lock and label and hides the video mark even
                        // for videos; public items show the video mark only for videos.
                        if (it.isPrivate){
                            ivVideo.invisible()
                            ivLock.visible()
                            tvPravite.visible()
                        }else {
                            ivLock.invisible()
                            tvPravite.invisible()
                            if (it.isVideo) ivVideo.visible() else ivVideo.invisible()
                        }
                    }
                }
            }
        }
    }

    /** Takes the row at [pos] out of the list (an unblocked user). */
    fun removeAt(pos: Int) {
        // Removing before notifyItemRemoved keeps the adapter's count in step with the notice; pos
        // must be in range or removeAt throws.
        items.removeAt(pos)
        notifyItemRemoved(pos)
    }
}

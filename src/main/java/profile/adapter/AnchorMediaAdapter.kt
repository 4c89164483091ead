/*
 * Renders one of three card kinds, fixed for the whole adapter by the constructor's viewType:
 * album banner entries (UserAlbum), feed video cards (VideoList) or match selector rows
 * (MatchSelector). createViewHolder and bindItem branch on the same viewType and cast the binding
 * and data to match, so items of another type throw ClassCastException. Clicks go to
 * ChatClickListener, DelegateClickListener or ItemClickListener objects that get this adapter, and
 * DelegateClickListener reads tagAdapter back from it. Like changes go through updateLikeState,
 * which edits the item and posts a payload. onBindViewHolder then redraws only the like icon and
 * count instead of rebinding the video.
 */
package profile.adapter

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding as BaseBinding
import app.ui.actions.ChatClickListener
import app.ext.clear
import app.common.gone as hide
import app.ext.setVisible
import app.common.visible
import app.player.VideoPlayerManager
import app.core.ServiceLocator as UnlockVideoAction
import app.ui2.BaseMultiTypeAdapter
import app.ui2.BindingViewHolder
import app.common.DisplayUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.parax.chat.maker.lite.R
import com.torletor.home.databinding.MatchTypeBinding
import app.binding2.PrivateVideoBinding
import app.binding2.UserCardBinding
import com.torletor.logic.http.response.call.MatchSelector
import com.torletor.logic.http.response.list.VideoList
import com.torletor.logic.http.response.user.UserAlbum
import com.torletor.uibase.route.provider.ITelephoneService
import image.ImageLoader
import image.transform.BlurTransformation
import profile.adapter.MediaTypeAdapter as UserTagAdapter

// viewType picks the layout: 0 album banner, 1 feed video, anything else match type.
class AnchorMediaAdapter(context: Context, val viewType: Int) : BaseMultiTypeAdapter(context) {

    /**
     * Starts as the service found for ITelephoneService; the match branch of bindItem reads it as
     * a MatchSelector to decide which row is checked.
     */
    var selectedItem: Any? = UnlockVideoAction.getService(ITelephoneService::class.java)

    /**
     * Not used by bindItem; DelegateClickListener casts it to Comparison<Int, View> and calls it
     * with the position and clicked view when a non-private album's video badge is tapped.
     */
    var tagAdapter: Any? = null

    init {
        // For viewType other than 1 and 2, the initial service value is replaced by the context.
        if (viewType != 1 && viewType != 2) {
            selectedItem = context
        }
    }

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): BindingViewHolder {
        // The choice uses the adapter's viewType, not the position, so every row of one adapter
        // uses the same layout.
        return when (viewType) {
            0 -> {
                BindingViewHolder(
                    PrivateVideoBinding.bind(
                        layoutInflater.inflate(
                            R.layout.item_anchor_banner_album,
                            parent,
                            false
                        )
                    )
                )
            }
            1 -> {
                BindingViewHolder(
                    UserCardBinding.bind(
                        layoutInflater.inflate(
                            R.layout.item_feed_video,
                            parent,
                            false
                        )
                    )
                )
            }
            else -> {
                BindingViewHolder(
                    MatchTypeBinding.bind(
                        layoutInflater.inflate(
                            R.layout.item_match_type,
                            parent,
                            false
                        )
                    )
                )
            }
        }
    }

    /**
     * Only feed video cards take the partial path: a non-empty payload (such as the one from
     * updateLikeState) with non-null data changes just the like icon and count; anything else goes
     * to the base class's full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: Any?, payLoads: MutableList<Any>) {
        when (viewType) {
            1 -> {
                holder as BindingViewHolder
                val data = data as com.torletor.logic.http.response.list.VideoList?
                if (payLoads.isNotEmpty() && data != null) {
                    val b = holder.binding as UserCardBinding
                    // Same icon mapping as the full bind below, so both paths show the same state
                    // for the same isLike.
                    if (data.isLike == true) {
                        b.likeStateImage.setImageResource(R.drawable.ic_feed_video_unliked)
                    } else {
                        b.likeStateImage.setImageResource(R.drawable.ic_feed_video_liked)
                    }
                    b.likeText.text = data.likeUserNum.toString()
                } else {
                    super.onBindViewHolder(holder, position, data, payLoads)
                }
            }
            else -> super.onBindViewHolder(holder, position, data, payLoads)
        }
    }

    override fun bindItem(position: Int, binding: BaseBinding, data: Any?) {
        when (viewType) {
            0 -> {
                val b = binding as PrivateVideoBinding
                // Videos use loadWithTransform and photos use loadImage with the grey placeholder;
                // private items of either kind are blurred.
                val data = data as UserAlbum
                val list = b.albumImage
                if (data.isVideo) {
                    ImageLoader.loadWithTransform(
                        list,
                        data.image,
                        holderId = R.drawable.img_placehoder_grey,
                        transformation = if (data.isPrivate) BlurTransformation(context) else null
                    )
                } else {
                    ImageLoader.loadImage(
                        list,
                        data.image,
                        R.drawable.img_placehoder_grey,
                        R.drawable.img_placehoder_grey,
                        transformation = if (data.isPrivate) BlurTransformation(context) else null
                    )
                }
                val videoImage = b.videoImage
                val lockImage = b.lockImage
                val privateText = b.privateText
                // As in the album thumbnails, a private item shows lock and label and hides the
                // video badge; public items show the badge only for videos.
                if (data.isPrivate) {
                    videoImage.hide()
                    lockImage.visible()
                    privateText.visible()
                } else {
                    lockImage.hide()
                    privateText.hide()
                    if (data.isVideo) {
                        videoImage.visible()
                    } else {
                        videoImage.hide()
                    }
                }
                // Tapping the picture hands action 10, the album and this adapter to
                // ChatClickListener.
                list.setOnClickListener(
                    ChatClickListener(
                        10,
                        data,
                        this@AnchorMediaAdapter
                    )
                )
                // Tapping the video badge uses DelegateClickListener action 0, which forwards
                // position and view through tagAdapter unless the album is private.
                videoImage.setOnClickListener(
                    DelegateClickListener(
                        data,
                        this@AnchorMediaAdapter,
                        position,
                        0
                    )
                )
            }
            1 -> {
                val b = binding as UserCardBinding
                val data = data as com.torletor.logic.http.response.list.VideoList

                // Circular avatar with a 1dp white border.
                ImageLoader.loadImage(
                    b.avatarImage,
                    data.avatar,
                    borderWidth = DisplayUtils.dp(1, context),
                    borderColor = R.color.white,
                    isCircle = true
                )
                // Name and age joined by a comma, e.g. name "Sam" and age 25 give "Sam, 25".
                b.nameText.text = "${data.name}, ${data.age}"
                b.likeText.text = data.likeUserNum.toString()
                b.priceText.text = data.callPrice
                b.onlineImage.setVisible(data.online)
                b.locationText.text = data.location
                // The player view is keyed by URL: it is preloaded and its media source is stored
                // in sourceMap under that URL. If a size is already cached for the URL, each
                // registered listener in videoViews gets the width and height now instead of
                // waiting for playback.
                b.videoView.apply {
                    currentVideoUrl = data.videoUrl
                    VideoPlayerManager.getInstance(context)
                        .apply {
                            preloadVideo(data.videoUrl)
                            val mediaSource = createMediaSource(Uri.parse(data.videoUrl))
                            sourceMap[data.videoUrl] = mediaSource
                            if (videoSizeCache.containsKey(data.videoUrl)) {
                                val videoSize = videoSizeCache[data.videoUrl]
                                // Holds the list's lock while iterating, so it does not run at the
                                // same time as other code that locks videoViews.
                                synchronized(videoViews) {
                                    for (listener in videoViews) {
                                        listener.onVideoSize(videoSize!!.width, videoSize.height, data.videoUrl)
                                    }
                                }
                            }
                        }
                    // Zoom mode fills the card and crops the overflow; the cover is made visible
                    // and loaded from the video URL, with lastPosition passed along.
                    this.binding.tvVideoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    this.binding.ivCover.visibility = View.VISIBLE
                    ImageLoader.loadWithTransform(this.binding.ivCover, data.videoUrl, lastPosition)
                }
                // A new FlexboxLayoutManager on each bind lets tags wrap onto further lines.
                b.tagRecyclerView.layoutManager = FlexboxLayoutManager(context)
                // Each card has its own tag adapter: one shared by all cards redrew every card with
                // the tags of the card bound last.
                b.tagRecyclerView.adapter = UserTagAdapter(context, 0).also { it.setItems(data.userTag) }
                // isLike true shows ic_feed_video_unliked and anything else, null included, shows
                // ic_feed_video_liked.
                if (data.isLike == true) {
                    b.likeStateImage.setImageResource(R.drawable.ic_feed_video_unliked)
                } else {
                    b.likeStateImage.setImageResource(R.drawable.ic_feed_video_liked)
                }
                // Message taps go to ChatClickListener with action 13; call and avatar taps both
                // use ItemClickListener, told apart by the second argument, 0 or 1.
                b.messageLayout.setOnClickListener(
                    ChatClickListener(
                        13,
                        this@AnchorMediaAdapter,
                        data
                    )
                )
                b.callLayout.setOnClickListener(ItemClickListener(data, 0))
                b.avatarImage.setOnClickListener(ItemClickListener(data, 1))
            }
            else -> {
                val b = binding as MatchTypeBinding
                val data = data as MatchSelector
                // Checked only for the row whose id equals the selected item's id; a null
                // selection leaves every row unchecked.
                b.cbMatchSelect.isChecked = (selectedItem as MatchSelector?)?.id == data.id
                ImageLoader.loadIcon(
                    b.ivMatchType,
                    data.icon,
                )
                b.tvMatchType.text = data.name
                // displayState 1 shows a coin price; every other state shows a card count.
                when (data.displayState) {
                    1 -> {
                        b.ivPrice.setImageResource(R.drawable.ic_common_coin_s)
                        // The coin and number appear only for a non-zero digit-only price.
                        // Otherwise the coin is cleared: a missing or digit-only price such as "0"
                        // shows the free string, and non-numeric text is shown as it is. For
                        // example, "30" shows coin and 30, "0" shows free, and "VIP" shows VIP.
                        // The null check runs first, so isDigitsOnly never gets null.
                        if (!data.price.isNullOrEmpty() && TextUtils.isDigitsOnly(data.price) && data.price != "0") {
                            b.ivPrice.visible()
                            b.tvPrice.text = data.price
                        } else {
                            b.ivPrice.clear()
                            b.tvPrice.text = if (data.price.isNullOrEmpty() || TextUtils.isDigitsOnly(data.price)) {
                                context.getString(R.string.str_free)
                            } else {
                                data.price.toString()
                            }
                        }
                        // The VIP price row is shown only when displayVipPower is set, and only in
                        // coin mode.
                        if (data.displayVipPower) {
                            b.llVipPrice.visible()
                            b.tvVipPrice.text = data.vipPrice.toString()
                        } else {
                            b.llVipPrice.hide()
                        }
                    }
                    else -> {
                        // Card mode always shows the card icon and cardNum and hides the VIP row.
                        b.ivPrice.setImageResource(R.drawable.ic_common_card_s)
                        b.ivPrice.visible()
                        b.tvPrice.text = data.cardNum.toString()
                        b.llVipPrice.hide()
                    }
                }
                // Taps on the whole row go to ChatClickListener with action 15.
                b.root.setOnClickListener(
                    ChatClickListener(
                        15,
                        this@AnchorMediaAdapter,
                        data
                    )
                )
            }
        }
    }

    /**
     * Casts every item to VideoList, so it only fits an adapter built with viewType 1. Each item
     * with a matching id gets isLike set and its count moved by one, e.g. 7 becomes 8 when liked.
     * The row is then notified with a payload so the partial path in onBindViewHolder redraws it.
     */
    fun updateLikeState(id: Long, like: Boolean) {
        getItems().forEachIndexed { index, any ->
            (any as VideoList).let {
                if (it.id == id) {
                    it.isLike = like
                    if (like) {
                        it.likeUserNum = it.likeUserNum + 1
                    } else {
                        it.likeUserNum = it.likeUserNum - 1
                    }
                    notifyItemRangeChanged(index, 1, "partial update")
                }
            }
        }
    }

}

/*
 * Binds Banner images into a banner carousel for one of two owners, chosen by constructor: a
 * FeedAdapter sets viewType 0 and a YxListActivity sets 1. onBindView hands each page to
 * bindBanner, which loads the image and attaches a ChatClickListener carrying the banner and the
 * owner. owner is stored as Any and cast back in bindBanner according to viewType, so the two
 * fields must stay paired as the constructors set them.
 */
package profile.adapter

import app.convert.ImageLoader
import app.sdk.DisplayUtil
import app.ui.actions.ChatClickListener
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.list.Banner
import com.torletor.yx.YxListActivity
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class FeedBannerAdapter : BannerImageAdapter<Banner> {

    val owner: Any
    val viewType: Int

    /**
     * Used by FeedAdapter's banner row, which starts with an empty list.
     */
    constructor(feedAdapter: FeedAdapter, list: ArrayList<Banner>) : super(list) {
        owner = feedAdapter
        viewType = 0
    }

    constructor(yxListActivity: YxListActivity, list: List<Banner>) : super(list) {
        owner = yxListActivity
        viewType = 1
    }


    /**
     * Both branches call bindBanner; the split by viewType happens there.
     */
    override fun onBindView(
        holder: BannerImageHolder,
        data: Banner,
        position: Int,
        size: Int
    ) {
        when(viewType){
            0->{
                bindBanner(holder, data)
            }
            else->{
                bindBanner(holder, data)
            }
        }

    }

    fun bindBanner(
        holder: BannerImageHolder,
        data: Banner
    ) {
        val img = data.img
        when(viewType){
            0->{
                val feedAdapter = owner as FeedAdapter
                // Feed pages get 12dp rounded corners using the owner's context and no separate
                // error drawable.
                ImageLoader.loadRoundImage(
                    holder.imageView,
                    img,
                    R.drawable.img_placehoder_grey,
                    roundCorner = DisplayUtil.dpToPx(feedAdapter.context, 12F)
                )
                holder.imageView.setOnClickListener(
                    ChatClickListener(
                        11,
                        data,
                        feedAdapter
                    )
                )
            }
            else->{
                // Activity pages load without rounding, with the grey placeholder for both loading
                // and error.
                ImageLoader.loadImage(
                    holder.imageView,
                    img,
                    R.drawable.img_placehoder_grey,
                    R.drawable.img_placehoder_grey
                )
                val yxListActivity = owner as YxListActivity
                holder.imageView.setOnClickListener(
                    ChatClickListener(
                        22,
                        data,
                        yxListActivity
                    )
                )
            }
        }


    }
}

/*
 * Holds the banner row's root with its circle indicator and its banner pager, typed for Banner
 * items shown through a BannerImageAdapter.
 */
package com.torletor.home.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.torletor.logic.http.response.list.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.Banner as BannerView

/** View binding of item_feed_banner: the feed's banner row (pager and its indicator). */
class ItemFeedBannerBinding(
    private val rootView: View,
    @JvmField val banner: BannerView<Banner, BannerImageAdapter<Banner>>,
    @JvmField val indicator: CircleIndicator,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * findViewById cannot return the generic banner type, so the view is cast unchecked. At
         * run time the cast checks only that the view is a banner, not its type arguments.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun bind(view: View): ItemFeedBannerBinding = ItemFeedBannerBinding(
            view,
            view.findViewById<View>(com.parax.chat.maker.lite.R.id.banner)!! as BannerView<Banner, BannerImageAdapter<Banner>>,
            view.findViewById<CircleIndicator>(com.parax.chat.maker.lite.R.id.indicator)!!,
        )
    }
}

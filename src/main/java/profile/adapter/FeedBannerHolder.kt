package profile.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import app.ui2.BaseViewHolder
import com.torletor.home.databinding.ItemFeedBannerBinding

/** Holder of the home feed's banner row (item_feed_banner). */
class FeedBannerHolder(view: View) : BaseViewHolder(view) {
    override fun createBinding(view: View): ViewBinding = ItemFeedBannerBinding.bind(view)
}

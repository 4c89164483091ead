/*
 * Binds one kind of item per adapter instance, chosen by type: 0 shows VideoListTag items, 1 shows
 * VipEquity items, and any other value shows a single zoomable photo. createViewHolder inflates
 * the matching layout and builds its binding by hand from views found by id. bindItem then casts
 * the binding and the item back according to the same type. An item of the wrong class for the
 * type makes those casts throw a ClassCastException during binding.
 */
package profile.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding as BaseBinding
import app.ui2.BaseMultiTypeAdapter
import app.ui2.BindingViewHolder
import app.ui.binding.DualPhotoBinding
import image.ImageLoader
import views.ViewFinder
import com.hjq.shape.layout.ShapeLinearLayout
import com.parax.chat.maker.lite.R
import com.torletor.home.databinding.ItemVideoTagBinding
import com.torletor.logic.http.response.list.VideoListTag
import com.torletor.logic.http.response.profile.VipEquity
import com.torletor.uibase.photoview.PhotoView
import vip.ItemVipEquityBinding

class MediaTypeAdapter(
    mContext: Context,
    val type: Int
) : BaseMultiTypeAdapter(mContext) {

    /**
     * type is fixed at construction, so every row of one adapter takes the same branch as
     * createViewHolder.
     */
    override fun bindItem(position: Int, binding: BaseBinding, item: Any?) {
        when (type) {
            0 -> {
                val itemBinding = binding as ItemVideoTagBinding
                val videoListTag = item as VideoListTag
                itemBinding.tvTagName.text = videoListTag.tagContent
                ImageLoader.loadImage(
                    itemBinding.ivTagIcon, videoListTag.tagImg,
                    R.drawable.img_placehoder, R.drawable.img_placehoder
                )
            }
            1 -> {
                val itemBinding = binding as ItemVipEquityBinding
                // The cast result shadows the item parameter for the rest of this branch.
                val item = item as VipEquity

                ImageLoader.loadImage(
                    itemBinding.ivPic, item.icon
                )
                itemBinding.tvTitle.text = item.title
                // desc is parsed as HTML, so markup in it renders as styled text instead of
                // literal tags.
                itemBinding.tvDesc.text = Html.fromHtml(item.desc)

            }
            else -> {
                val itemBinding = binding as DualPhotoBinding
                // The item itself is passed to the loader as the image source, with no cast.
                ImageLoader.loadImage(itemBinding.photoView, item)
            }
        }


    }

    /**
     * Each required child is looked up by id, and a missing one throws NullPointerException with
     * the resource name, so a layout change that drops an id fails when the holder is created, not
     * later.
     */
    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        inflater: LayoutInflater
    ): BindingViewHolder {

        when (type) {
            0 -> {
                val view = inflater.inflate(R.layout.item_video_tag, parent, false)
                // The root of item_video_tag must be a ShapeLinearLayout or this cast throws.
                val rootView = view as ShapeLinearLayout
                // 1. Find child views
                val iconView = ViewFinder.findView(R.id.iv_tag_icon, view) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iv_tag_icon)}")

                val titleView = ViewFinder.findView(R.id.tv_tag_name, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_tag_name)}")


                // 2. Create binding with all views at once
                val binding = ItemVideoTagBinding(
                    iconView,
                    titleView,
                    rootView
                )
                return BindingViewHolder(binding)
            }
            1 -> {
                // The root of item_vip_equity must be a LinearLayout for the binding built below.
                val view = inflater.inflate(R.layout.item_vip_equity, parent, false)

                // 1. Find child views
                val picView = ViewFinder.findView(R.id.iv_pic, view) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iv_pic)}")
                val descView = ViewFinder.findView(R.id.tv_desc, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_desc)}")

                val titleView = ViewFinder.findView(R.id.tv_title, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_title)}")


                // 2. Create binding with all views at once
                val binding = ItemVipEquityBinding(
                    view as LinearLayout,
                    picView,
                    descView,
                    titleView
                )
                return BindingViewHolder(binding)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_picture_preview, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // The root of item_picture_preview must be a PhotoView; the same view fills both
                // slots of DualPhotoBinding.
                val photoView = view as PhotoView
                val itemBinding  = DualPhotoBinding(photoView, photoView)
                return BindingViewHolder(itemBinding)
            }
        }


    }
}

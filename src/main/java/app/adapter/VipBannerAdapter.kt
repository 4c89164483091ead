/*
 * Fills a banner carousel whose pages all have one kind, fixed by the constructor's type. Type 0
 * shows VipInfoData covers loaded through Coil with a crossfade. Type 1 shows VipEquity cards with
 * an icon, a title and an HTML description. Any other type shows plain centred strings. The init
 * block stores in source what onCreateHolder later needs. addData extends the page list after the
 * adapter has been created.
 */
package app.adapter

import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.parax.chat.maker.lite.R
import com.torletor.logic.http.response.product.VipInfoData
import com.torletor.logic.http.response.profile.VipEquity
import com.youth.banner.adapter.BannerAdapter
import app.image.load as loadImage
import coil.Coil
import coil.ImageLoader
import ui.viewholder.TextViewHolder
import coil.request.ImageRequest
import coil.transition.CrossfadeTransition

/**
 * Every item in datas must match type: VipInfoData for 0, VipEquity for 1, and a String for any
 * other value.
 */
class VipBannerAdapter(
	context: Context,
	val type: Int,
	datas: List<Any>
) : BannerAdapter<Any, ViewHolder>(datas) {
	/**
	 * Set once: a LayoutInflater for types 0 and 1, and the Context for type 2, which
	 * onCreateHolder needs to build a TextView.
	 */
	val source: Any
	
	init {
		source = when(type) {
			1 -> LayoutInflater.from(context)
			2 -> context
			else -> LayoutInflater.from(context)
		}
	}
	
	public override fun onBindView(
		holder: ViewHolder,
		item: Any?,
		position: Int,
		size: Int
	) {
		// Each branch casts the holder and the item without checking them, so an item of the wrong
		// class throws ClassCastException.
		when(type) {
			0 -> {
				holder as BannerHolder
				item as VipInfoData
				val imageView = holder.binding.ivBanner as ImageView
				val cover = item.cover
				// Loads the cover image into the banner
				val loader = Coil.imageLoader(imageView.context)
				// The request is built against the ImageView's own context, and the enqueued load
				// finishes asynchronously into that view.
				val builder = ImageRequest.Builder(imageView.context)
				builder.data(cover)
				builder.target(imageView)
				// Fades the loaded cover in over 500 ms.
				builder.transitionFactory(CrossfadeTransition.Factory(500))
				val request = builder.build()
				(loader as ImageLoader).enqueue(request)
			}
			
			1 -> {
				holder as PowerBannerHolder
				item as VipEquity
				(holder.binding.ivIcon as ImageView).loadImage(item.icon)
				(holder.binding.tvTitle as TextView).text = item.title.toString()
				(holder.binding.tvDesc as TextView).text = Html.fromHtml(item.desc)
			}
			
			else -> {
				holder as TextViewHolder
				item as String
				(holder.view as TextView).text = item
			}
		}
	}
	
	public override fun onCreateHolder(
		parent: ViewGroup,
		viewType: Int
	): ViewHolder {
		// viewType is ignored; only type chooses the holder, so it always agrees with the branch
		// taken in onBindView.
		return when(type) {
			0 -> BannerHolder(
				(source as LayoutInflater).inflate(
					R.layout.item_vip_store_banner,
					parent,
					false
				)
			)
			
			1 -> PowerBannerHolder(
				(source as LayoutInflater).inflate(
					R.layout.item_vip_store_banner_power,
					parent,
					false
				)
			)
			
			else -> {
				// The text page is built in code with no layout: it fills the parent in both
				// directions, is centred horizontally and uses 16 sp text.
				TextViewHolder(
					TextView((source as Context)).apply {
						setGravity(Gravity.CENTER_HORIZONTAL)
						setTextColor(
							ContextCompat.getColor(
								source,
								R.color.app_text_color
							)
						)
						setTextSize(16.0f)
						layoutParams = ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT
						)
					}
				)
			}
		}
	}

	/** Appends [list] to the banner's pages. */
	fun addData(list: List<Any>) {
		// mDatas + list builds a new list with the old pages first, so the existing list is not
		// changed; for example, 3 pages plus 2 gives 5.
		setDatas(mDatas + list)
		notifyDataSetChanged()
	}
}

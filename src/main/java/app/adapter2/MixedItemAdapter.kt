package app.adapter2

import app.text.StringUtils
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.actions.ChatClickListener
import app.ui2.BaseMultiTypeAdapter
import app.ui2.BindingViewHolder
import app.sdk.DisplayUtil
import vipbinding.ProductItemBinding
import vipbinding.StoreProductItemBinding
import com.parax.chat.maker.lite.R
import com.torletor.im.bean.Conversation
import com.torletor.logic.http.response.product.Product
import app.image.ImageLoader
import androidx.viewbinding.ViewBinding as BaseBinding
import ui.binding.HeaderItemBinding

/**
 * Adapter for the conversation header (view type 0), the VIP pop-up products (view type 1)
 * and the VIP store products (any other view type).
 */
class MixedItemAdapter(context: Context, viewType:Int) :
    BaseMultiTypeAdapter(context){
    val itemWidth: Int
    var selectedIndex=1
    val viewType: Int

    init {
        this.viewType = viewType
        if(viewType==1){
            val itemWidth1= context.resources.displayMetrics.widthPixels
            itemWidth=(itemWidth1- DisplayUtil.dpToPx(10+10+10+10,context))/3
        }else if(viewType==2){
            val itemWidth1= context.resources.displayMetrics.widthPixels
            selectedIndex=1
            itemWidth=(itemWidth1- DisplayUtil.dpToPx(10+10+10+10,context))/3
        }else{
            selectedIndex= context.resources.getIdentifier("ic_launcher_round", "mipmap", context.packageName)
            itemWidth= context.resources.getIdentifier("app_name", "string", context.packageName)
        }

    }

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        inflater: LayoutInflater
    ): BindingViewHolder {
       if(viewType!=0 && viewType!=1){
           val inflaterbinding= StoreProductItemBinding.inflate(inflater,parent,false)
           return  BindingViewHolder(inflaterbinding)
       }else if(viewType==1){
           val inflaterbinding= ProductItemBinding.inflate(inflater,parent,false)
           return  BindingViewHolder(inflaterbinding)
       }else{
           val inflaterbinding= HeaderItemBinding.inflate(inflater,parent,false)
           return  BindingViewHolder(inflaterbinding)
       }

    }

    override fun bindItem(position: Int, binding: BaseBinding, item: Any) {
       if(viewType==1){
           val adapterbinding=binding as ProductItemBinding
           val product=item as Product

           adapterbinding.itemView.layoutParams.width=itemWidth
           val normal_price=product.bonus.toString()
           adapterbinding.bonusText.text=normal_price
           val alias_price=product.alias.toString()
           adapterbinding.aliasText.text=alias_price
           val discount_price= StringUtils.formatPrice(product.unit,product.displayPrice)
           adapterbinding.priceText.text=discount_price
           ImageLoader.loadImage(adapterbinding.coverImage,product.cover?:"", R.drawable.img_placehoder)
           val discount_per=product.discount.toString()
           adapterbinding.discountText.text=discount_per
           val hencent=product.discount.isNullOrEmpty()
           if(hencent){
               adapterbinding.discountText.visibility = View.INVISIBLE
               adapterbinding.discountTag.visibility = View.INVISIBLE
           }else{
               adapterbinding.discountText.visibility = View.VISIBLE
               adapterbinding.discountTag.visibility = View.VISIBLE
           }
           if(selectedIndex == position){
               adapterbinding.productLayout.shapeDrawableBuilder
                   .setStrokeColor(Color.parseColor("#FDD02B"))
                   .setStrokeWidth(DisplayUtil.dpToPx(2,getContext()))
                   .intoBackground()
               adapterbinding.priceLayout.setBackgroundResource(R.drawable.ic_product_discount_sel)
               adapterbinding.priceText.setTextColor(Color.parseColor("#000000"))
           }else{
               adapterbinding.productLayout.shapeDrawableBuilder.setStrokeColor(Color.parseColor("#F3F3F3"))
                   .intoBackground()
               adapterbinding.priceLayout.setBackgroundResource(R.drawable.ic_vip_pop_price_def)
               adapterbinding.priceText.setTextColor(Color.parseColor("#333333"))
           }
           adapterbinding.itemView.setOnClickListener(ProductSelectListener(this, position))
       }else if(viewType!=0){
           val adapterbinding=binding as StoreProductItemBinding
           val product=item as Product

           adapterbinding.itemView.layoutParams.width=itemWidth
           val discount_percen=product.discount.toString()
           adapterbinding.discountText.text=discount_percen
           val normal_price=product.bonus.toString()
           adapterbinding.bonusText.text=normal_price
           val alias_price=product.alias.toString()
           adapterbinding.aliasText.text=alias_price
           val discount_price= StringUtils.formatPrice(product.unit,product.displayPrice)
           adapterbinding.priceText.text=discount_price
           ImageLoader.loadImage(adapterbinding.coverImage,product.cover?:"", R.drawable.img_placehoder_grey)
           val hencent=product.discount.isNullOrEmpty()
           if(hencent){
               adapterbinding.discountText.visibility = View.INVISIBLE
               adapterbinding.discountTag.visibility = View.INVISIBLE
           }else{
               adapterbinding.discountText.visibility = View.VISIBLE
               adapterbinding.discountTag.visibility = View.VISIBLE
           }
           if(selectedIndex == position){
               adapterbinding.productLayout.shapeDrawableBuilder
                   .setStrokeColor(Color.parseColor("#FDD02B"))
                   .setStrokeWidth(DisplayUtil.dpToPx(2,getContext()))
                   .intoBackground()
               adapterbinding.discountLayout.setBackgroundResource(R.drawable.ic_product_discount_sel)
               adapterbinding.priceText.setTextColor(Color.parseColor("#000000"))
           }else{
               adapterbinding.productLayout.shapeDrawableBuilder.setStrokeColor(Color.parseColor("#232323"))
                   .intoBackground()
               adapterbinding.discountLayout.setBackgroundResource(R.drawable.ic_product_discount_def)
               adapterbinding.priceText.setTextColor(Color.parseColor("#FFFFFF"))
           }
           adapterbinding.itemView.setOnClickListener(ProductSelectListener(this, position))
       }else{
           val adapterbinding=binding as  HeaderItemBinding
           val conversation=item as Conversation
           adapterbinding.messageText.text = conversation.lastMessage ?: "Enjoy your time"
           val unreadVisibility = if (conversation.unreadCount > 0) View.VISIBLE else View.INVISIBLE
           with(adapterbinding.newCountBadge) {
               visibility = unreadVisibility
               text = conversation.unreadCount.toString()
           }

           val timeText=DisplayUtil.formatTime(if(conversation.timeStamp>0) conversation.timeStamp else System.currentTimeMillis())
           adapterbinding.timeText.text = timeText
           ImageLoader.loadImage(adapterbinding.avatar,selectedIndex, R.drawable.img_placehoder_round)
           adapterbinding.nameText.text=getContext().getString(itemWidth)
           adapterbinding.clickableLayout.setOnClickListener(ChatClickListener(3,conversation,this))
       }
    }
    fun getSelectedProduct(): Product? {
        if(viewType==1){
            val product=getItem(selectedIndex) as Product?
            return  product
        }else{
            val product=getItem(selectedIndex) as Product?
            return  product
        }
    }


}

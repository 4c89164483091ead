package app.gift

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.ViewHolder
import com.hjq.shape.view.ShapeTextView
import com.torletor.gift.pager.GridViewPager

// The views of dialog_gift_layout under the names GiftDialog and GiftClickListener read; the
// shared ViewHolder keeps them in the fields its layout-0 constructor fills, in the order
// GiftDialog.createContentView passes them.
val ViewHolder.addBtn: ImageView get() = iconView as ImageView
val ViewHolder.giftNumLayout: LinearLayout get() = contentLayout as LinearLayout
val ViewHolder.gridPager: GridViewPager get() = statusView as GridViewPager
val ViewHolder.ivCoin: ImageView get() = coverView as ImageView
val ViewHolder.llBalance: LinearLayout get() = optionView as LinearLayout
val ViewHolder.numTv: TextView get() = titleView as TextView
val ViewHolder.reduceBtn: ImageView get() = frameView as ImageView
val ViewHolder.tvBalanceDiamonds: TextView get() = subtitleView as TextView
val ViewHolder.tvSendGift: ShapeTextView get() = actionView as ShapeTextView

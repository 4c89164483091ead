/*
 * Renders store products as cards in three styles: extra products get a gradient, recommended
 * products get an outlined card showing their bonus, and all others get a plain card. Whoever
 * fills the adapter sets recommendProducts and extraProducts before setList, and bindItem checks
 * membership in those lists to pick each card's style. Taps pass the adapter and product to
 * itemClickCallback.
 */
package app.flow

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torletor.logic.http.response.product.Product
import app.ui2.BaseMultiTypeAdapter
import app.ui2.BindingViewHolder
import androidx.viewbinding.ViewBinding
import app.sdk.DisplayUtil
import extensions.hide
import extensions.show
import images.load
import app.databinding.DialogStore20100ItemBinding

class ProductAdapter(context: Context?) : BaseMultiTypeAdapter(context) {
    /**
     * Membership in these lists decides an item's style, so they must be set before the list is
     * bound.
     */
    var recommendProducts: List<Product>? = null
    var extraProducts: List<Product>? = null

    var itemClickCallback: ((ProductAdapter, Product) -> Unit)? = null


    override fun bindItem(
        position: Int, viewBinding: ViewBinding, any: Any
    ) {
        val binding = viewBinding as DialogStore20100ItemBinding
        // Every item must be a Product bound to the 20100 item layout, otherwise the casts throw.
        val item = any as Product
        binding.ivProduct.load(item.cover.toString())
        binding.tvPrice.text = "${item.unit}${item.displayPrice}"
        binding.tvDiscount.text = item.discount.toString()
        // Text is set before this check, so a null discount reads "null" but stays hidden.
        if (item.discount.isNullOrEmpty()) {
            binding.tvDiscount.hide()
        } else {
            binding.tvDiscount.show()
        }
        // Extra is tested first, so a product in both lists is styled as extra. contains relies on
        // Product equality.
        if (extraProducts != null && extraProducts!!.isNotEmpty() && extraProducts!!.contains(item)) {
            binding.srlContent.shapeDrawableBuilder.setSolidGradientColors(
                Color.parseColor("#FFCE00"), Color.parseColor("#FFE747")
            ).setAngle(90).setStrokeWidth(0).intoBackground()
            binding.tvName.text = item.name
            binding.tvBound.text = "${item.describe}"
            binding.tvBound.setTextColor(Color.parseColor("#FD1C48"))
        } else if (recommendProducts != null && recommendProducts!!.isNotEmpty() && recommendProducts!!.contains(
                item
            )
        ) {
            binding.srlContent.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FFF6E6"))
                .setStrokeWidth(DisplayUtil.dpToPx(2, context)).setStrokeColor(Color.parseColor("#FDD02B"))
                .intoBackground()
            // Recommended cards swap fields: describe goes in the name slot, and the bound slot
            // shows the bonus. For example, bonus 50 shows +50 and bonus 0 shows blank.
            binding.tvName.text = item.describe
            binding.tvBound.text =
                if (item.bonus == 0) "" else "+${item.bonus}"
            binding.tvBound.setTextColor(Color.parseColor("#000000"))
        } else {
            binding.srlContent.shapeDrawableBuilder.setSolidColor(Color.parseColor("#F3F3F3"))
                .setStrokeWidth(0).intoBackground()
            binding.tvName.text = item.name
            binding.tvBound.text = "${item.describe}"
            binding.tvBound.setTextColor(Color.parseColor("#FD1C48"))
        }
        // Reset on every bind, so a recycled view reports the product it now shows.
        binding.root.setOnClickListener {
            itemClickCallback?.invoke(
                this, item
            )
        }
    }

    override fun createViewHolder(
        context: Context?,
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): BindingViewHolder {
        return BindingViewHolder(DialogStore20100ItemBinding.inflate(layoutInflater, parent, false))
    }
}

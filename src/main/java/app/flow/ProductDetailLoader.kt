/*
 * Fetches the popup's product through ApiCallWrapper. When data comes back, it stores the product
 * on the fragment and fills the alias, sub-name, discount and price labels. Storing it in
 * fragment.product is what lets PopupClickListener's selector-0 tap start a payment.
 */
package app.flow

import android.graphics.Paint
import remote.PopupProductRequest
import app.text.StringUtils
import com.torletor.logic.http.response.product.Product
import app.call.util.ApiCallWrapper

/**
 * Loads product details asynchronously.
 *
 * This class fetches product details from the server and shows them in the fragment's views.
 */
class ProductDetailLoader(private val fragment: CallPopupFragment) {

    suspend fun load() {
        val api = fragment.apiHolder
        val detail = ApiCallWrapper.call(PopupProductRequest(api))
        // When data is null, the views and fragment.product keep their earlier values.
        if (detail.data != null) {
            fragment.product = detail.data as Product?
            fragment.binding.tvAlias.text = fragment.product?.alias.toString()
            fragment.binding.tvSubName.text = fragment.product?.subName.toString()
            fragment.binding.tvDiscount.text = fragment.product?.discount.toString()
            val price = StringUtils.formatPrice(fragment.product?.unit, fragment.product?.displayPrice)
            fragment.binding.tvPrice.text = price
            val originPrice = StringUtils.formatPrice(fragment.product?.unit, fragment.product?.originPrice)
            fragment.binding.tvOriginPrice.text = originPrice
            // The strike-through flag is OR'ed into the existing paint flags, so the other flags
            // stay set.
            fragment.binding.tvOriginPrice.paintFlags = fragment.binding.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }
}

package app.flow

import com.parax.chat.maker.lite.R
import app.image.load
import com.torletor.logic.http.response.product.Product
import remote.ProductRequest
import app.call.util.ApiCallWrapper

/**
 * Loads product information asynchronously.
 *
 * This class fetches product information from an API and updates the UI elements
 * with the retrieved data such as product name, bonus description, discount, etc.
 */
class ProductLoader(private val owner: ProductViewModel) {

    /**
     * Loads product information asynchronously.
     *
     * This function fetches product information from an API.
     * It then updates the UI elements with the retrieved product information.
     */
    suspend fun load() {
        val api = owner.apiHolder
        val detail = ApiCallWrapper.call(ProductRequest(api))
        // A null payload leaves the previous product and every view unchanged.
        if (detail.data != null) {
            owner.product = detail.data as Product?
            // An empty URL is passed when the cover is missing, so the placeholder drawable is
            // shown.
            owner.binding.ivProduct.load(owner.product?.cover ?: "", R.drawable.img_placehoder)
            owner.binding.tvName.text = owner.product?.name.toString()
            owner.binding.tvBonus.text = owner.product?.bonusDescribe.toString()
            owner.binding.tvDiscount.text = owner.product?.discount.toString()
            // Plain string concatenation, so a null unit or price appears as the text "null"; "$"
            // plus "9.99" gives "$9.99".
            owner.binding.tvUnit.text = owner.product?.unit + owner.product?.displayPrice
        }
    }
}

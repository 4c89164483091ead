/*
 * Loads the two offers for a Store20101Dialog, stores them on the dialog as oldProduct and
 * newProduct, and fills the old and new cover, discount, description, name and price views from
 * them.
 */
package app.flow

import android.view.View
import app.call.util.ApiCallWrapper
import app.image.loadImage
import app.remote.PostEmptyD
import app.util.StringUtils
import com.parax.chat.maker.lite.R

/**
 * Writes to views after the request returns, so it must be called from a scope whose dispatcher
 * runs on the main thread.
 */
suspend fun LoadProductCoroutine(dialog: Store20101Dialog) {
    val response = ApiCallWrapper.request(PostEmptyD(dialog.loader))
    // When data is null, nothing is stored or shown, so both products and all views keep their
    // previous values.
    response.data?.apply {
        dialog.oldProduct = response.data!!.oldProduct
        dialog.newProduct = response.data!!.newProduct
        val binding = dialog.binding
        // A missing oldProduct or newProduct only
        // yields an empty cover.
        binding.ivOldProduct.loadImage(
            dialog.oldProduct?.cover ?: "", R.drawable.img_placehoder
        )
        // A null or empty discount hides the badge with INVISIBLE, which keeps its space in the
        // layout.
        binding.oldDiscount.visibility =
            if (dialog.oldProduct?.discount.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        // Calling toString on a null value yields the text "null", so a missing field shows that
        // word unless its view is hidden.
        binding.oldDiscount.text = dialog.oldProduct?.discount.toString()
        binding.oldDescribe.text = dialog.oldProduct?.describe.toString()
        binding.oldName.text = dialog.oldProduct?.name.toString()
        binding.oldPrice.text =
            StringUtils.joinPrice(dialog.oldProduct?.unit, dialog.oldProduct?.displayPrice)
        binding.ivNewProduct.loadImage(
            dialog.newProduct?.cover ?: "", R.drawable.img_placehoder
        )
        binding.newDiscount.visibility =
            if (dialog.newProduct?.discount.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        binding.newName.text = dialog.newProduct?.name.toString()
        binding.newDiscount.text = dialog.newProduct?.discount.toString()
        binding.newDescribe.text = dialog.newProduct?.describe.toString()
        binding.newPrice.text =
            StringUtils.joinPrice(dialog.newProduct?.unit, dialog.newProduct?.displayPrice)
    }

}

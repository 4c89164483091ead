package app.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView

/**
 * The binding of the one-product Lottie store pop-ups (dialog_store_20302 of LottieStoreDialog,
 * dialog_store_20201 of VipStoreProductDialog, which name its views buy/close/product view): the buy
 * area, shown once the product has loaded, the close button and the product's animation. [kind]
 * is the pop-up it was made for (1 the 20302 store, 0 the 20201 VIP product).
 */
class LottieDialogBinding(
    val container: RelativeLayout,
    val flBuy: FrameLayout,
    val ivClose: ImageView,
    val lavProduct: LottieAnimationView,
    val kind: Int
) : ViewBinding {

    val buyView: FrameLayout get() = flBuy

    val closeView: ImageView get() = ivClose

    val productView: LottieAnimationView get() = lavProduct

    override fun getRoot(): RelativeLayout = container

    fun toView(): View = container
}

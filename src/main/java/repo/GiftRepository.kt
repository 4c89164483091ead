package repo

import app.api.GiftApi
import app.api.ProductApi
import app.call.util.CoroutineUtils

/**
 * Gifts and the coin products that pay for them.
 */
class GiftRepository {
    val giftApi: GiftApi by lazy { CoroutineUtils.createService(GiftApi::class.java) }
    val actionApi: ProductApi by lazy { CoroutineUtils.createService(ProductApi::class.java) }
}

package app.remote

import app.api.AdApi
import app.api.CallApi
import app.api.MessageApi
import app.api.PayApi
import app.api.ProductApi
import app.api.ProductReportApi
import app.api.UserApi
import app.call.util.CoroutineUtils

/**
 * Repository of the call, ad, pay, product, report and message APIs; kind says which screen's
 * repository it is (6 is the message repository, whose lazyApi is the message API; the others
 * hold the user API there).
 */
class ApiHolderB(private val kind: Int = 0) {
    val callApi: CallApi by lazy { CoroutineUtils.createService(CallApi::class.java) }
    val adApi: AdApi by lazy { CoroutineUtils.createService(AdApi::class.java) }
    val payApi: PayApi by lazy { CoroutineUtils.createService(PayApi::class.java) }
    val productApi: ProductApi by lazy { CoroutineUtils.createService(ProductApi::class.java) }
    val reportApi: Lazy<ProductReportApi> = lazy { CoroutineUtils.createService(ProductReportApi::class.java) }
    val messageApi: Lazy<MessageApi> = lazy { CoroutineUtils.createService(MessageApi::class.java) }
    val lazyApi: Lazy<Any> = lazy {
        if (kind == 6) CoroutineUtils.createService(MessageApi::class.java) else CoroutineUtils.createService(UserApi::class.java)
    }
}

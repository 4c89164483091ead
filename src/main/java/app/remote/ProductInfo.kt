package app.remote

import app.api.AccountApi
import app.call.util.CoroutineUtils

/**
 * Repository that checks the stored token through the account API.
 */
class ProductInfo {
    val accountApi: Lazy<AccountApi> = lazy { CoroutineUtils.createService(AccountApi::class.java) }
}

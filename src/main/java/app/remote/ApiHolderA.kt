package app.remote

import app.api.AccountApi
import app.call.util.CoroutineUtils

/**
 * Repository of the account API.
 */
class ApiHolderA {
    val accountApi: Lazy<AccountApi> = lazy { CoroutineUtils.createService(AccountApi::class.java) }
}

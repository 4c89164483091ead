package app.remote

import app.api.BehaviorApi
import app.call.util.CoroutineUtils

/**
 * Repository of the behavior API (sign, unlock, unblock).
 */
class ApiHolderC {
    val behaviorApi: BehaviorApi by lazy { CoroutineUtils.createService(BehaviorApi::class.java) }
}

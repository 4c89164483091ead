/*
 * Gives the BehaviorApi service, which CoroutineUtils creates on its first read.
 */
package repo

import app.api.BehaviorApi
import app.call.util.CoroutineUtils

class BehaviorRepository {
    val behaviorApi: BehaviorApi by lazy { CoroutineUtils.createService(BehaviorApi::class.java) }
}

/*
 * Turns a three-argument callback into a background order submission launched on PayManager's
 * scope. The first argument is not read.
 */
package app.pay

import kotlinx.coroutines.launch

object OrderSubmitLambda : (String?, String?, String?) -> Unit {

    override fun invoke(ignored: String?, orderNo: String?, data: String?) {
        PayManager.scope.launch {
            OrderSubmitter(orderNo, data).invoke()
        }
    }
}

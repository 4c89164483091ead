/*
 * Starts payment for a product with a payment method that is already chosen, by handing both to
 * PayManager.launchPay from a coroutine. The scope argument is not used.
 */
package app.pay

import androidx.fragment.app.FragmentActivity
import com.torletor.logic.http.response.pay.Payment
import com.torletor.logic.http.response.product.Product
import kotlinx.coroutines.CoroutineScope

class PaymentSelector(
    private val activity: FragmentActivity,
    private val product: Product,
    private val payment: Payment
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        PayManager.launchPay(activity, product, payment)
    }
}

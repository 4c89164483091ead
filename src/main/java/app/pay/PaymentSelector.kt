package app.pay

import androidx.fragment.app.FragmentActivity
import com.torletor.logic.http.response.pay.Payment
import com.torletor.logic.http.response.product.Product

class PaymentSelector(
    private val activity: FragmentActivity,
    private val product: Product,
    private val payment: Payment
) {
    suspend operator fun invoke() {
        // Forwards straight to PayManager with the already chosen payment method.
        PayManager.launchPay(activity, product, payment)
    }
}

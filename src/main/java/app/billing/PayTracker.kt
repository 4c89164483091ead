package app.billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Follows the payment in progress: the pending order numbers and the listener that hears how it ended.
 * status 1 is paid, 3 cancelled, anything else failed.
 */
class PayTracker {

    companion object {
        @JvmStatic
        val instance: PayTracker by lazy { PayTracker() }
    }

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val pending = LinkedHashSet<String?>()

    private var listener: PayListener? = null

    fun pendingOrders(): MutableSet<String?> = pending

    fun setListener(listener: PayListener?) {
        this.listener = listener
    }

    /** The order number of the payment in progress, if any. */
    fun currentOrderNo(): String? = synchronized(pending) { pending.lastOrNull() }

    /** Hands a result on to the listener on the main thread. */
    fun dispatchResult(status: Int, type: Int, orderNo: String?, message: String?) {
        val target = listener ?: return
        scope.launch(Dispatchers.Main) {
            when (status) {
                1 -> target.onPaySuccess(type, orderNo, message)
                3 -> target.onPayCancel(type, message)
                else -> target.onPayFail(type, message)
            }
        }
    }

    /** A result of Google billing (type 1). */
    fun track(status: Int, orderNo: String?, message: String?) {
        dispatchResult(status, 1, if (orderNo.isNullOrEmpty()) currentOrderNo() else orderNo, message)
    }
}

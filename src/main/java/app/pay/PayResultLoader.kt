package app.pay

import app.billing.PayTracker
import app.call.util.ApiCallWrapper
import app.events.PaySuccessEvent
import app.scheduler.EventEmitter
import dialog.RechargeSuccessDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.ActivityTracker

/**
 * The order check that follows a payment (PayManager.loader): asks the server whether the order in
 * progress is paid. Only the server's answer counts: a paid order is announced (PaySuccessEvent, which
 * the stores and pop-ups reload or close on), the recharge-success dialog shows over the top screen
 * and the payment's caller hears success; an unpaid order stays unpaid and the caller hears so.
 */
class PayResultLoader {

    private var job: Job? = null

    /**
     * The payment moves on to its next step: the loading dialog of the step before closes (also when
     * no pay channel came back), and a check still running for an earlier payment is dropped.
     */
    fun refresh() {
        PayManager.loadingDialog.dismissSafely()
        job?.cancel()
        job = null
    }

    /** Checks the order in progress with the server. */
    fun load() {
        val orderNo = PayTracker.instance.currentOrderNo()
        if (orderNo.isNullOrEmpty()) {
            return
        }
        job = PayManager.scope.launch {
            val result = ApiCallWrapper.call { PayManager.api.checkOrder(orderNo) }
            if (result.isSuccess) {
                EventEmitter.emit(PaySuccessEvent(orderNo))
                // The caller first (a settlement page closes itself), then the dialog over the screen
                // that stays on top.
                PayManager.callback?.invoke(true, "Pay Success")
                RechargeSuccessDialog().showDialog(ActivityTracker.activities.lastOrNull { !it.isFinishing }, null)
            } else {
                PayManager.callback?.invoke(false, "Order not paid:" + result.msg)
            }
        }
    }
}

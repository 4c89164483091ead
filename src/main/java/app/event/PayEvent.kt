package app.event

import app.events.PayFailEvent

/**
 * How a payment attempt ended short of success, as PayManager emits it on app.scheduler.EventEmitter:
 * FAIL is a PayFailEvent, on which the mine page and the home product reload.
 */
object PayEvent {
    @JvmField
    val FAIL = PayFailEvent()

    /** The user cancelled the payment. */
    object CANCEL

    /** No pay channel came back. */
    object NO_PAYMENTS
}

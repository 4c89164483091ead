package app.event

/** How a payment attempt ended short of success, as PayManager emits it on app.scheduler.EventEmitter. */
enum class PayEvent {
    FAIL,
    CANCEL,
    NO_PAYMENTS
}

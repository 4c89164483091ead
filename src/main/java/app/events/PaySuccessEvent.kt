package app.events

/**
 * A payment went through and the server's order check holds it paid: screens reload the balance and
 * profile, store pop-ups close.
 */
class PaySuccessEvent(val orderNo: String?) : RemoteNotifyEvent()

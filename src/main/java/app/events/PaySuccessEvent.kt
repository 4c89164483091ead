package app.events

/**
 * A payment went through and the server's order check holds it paid: screens reload the balance and
 * profile, and the store pop-ups 20100, 20200, 20300 and 20301 close.
 */
class PaySuccessEvent(val orderNo: String?) : RemoteNotifyEvent()

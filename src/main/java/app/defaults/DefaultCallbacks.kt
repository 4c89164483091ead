package app.defaults

import callback.Callback

/**
 * Callbacks that do nothing, the starting values of callback fields until a caller sets its own.
 */
object DefaultCallbacks {
    /** GiftDialog.onSend before the opener hands its own: the picked gift goes nowhere. */
    @JvmField
    val ON_SEND: Callback = {}
}

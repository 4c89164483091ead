package app.call.event

/**
 * The callee received the invitation on channel; the call screen shows its action buttons.
 */
data class CallbackCalleeReceive(val channel: String) : InviteEvent

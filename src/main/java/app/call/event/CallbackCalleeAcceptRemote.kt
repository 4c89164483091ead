/*
 * ActionResult pairing a channel with a Long remoteId; toString uses the same CallbackCalleeAccept
 * prefix as the channel-only event.
 */
package app.call.event

data class CallbackCalleeAcceptRemote(val channel: String, val remoteId: Long) : ActionResult() {
    override fun toString(): String = "CallbackCalleeAccept(channel=$channel, remoteId=$remoteId)"
}
